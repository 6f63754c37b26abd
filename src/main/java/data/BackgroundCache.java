package data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import app.result.ResultExtensionsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The soft backgrounds of the cover screens and fragments: a placeholder drawable drawn over a
 * colour at the view's size, then blurred. Results stay in memory under keys that name the image,
 * the size, the blur radius and the height of the optional secondary view; the secondary view gets
 * the top slice of the same picture, so the two line up.
 */
public final class BackgroundCache {
    public static final BackgroundCache INSTANCE = new BackgroundCache();
    public static final BackgroundCache DEFAULT = INSTANCE;

    private static final LruCache<String, Bitmap> bitmaps = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private BackgroundCache() {
    }

    public static String cacheKey(String imageKey, int width, int height, int radius, int secondaryHeight, String tag) {
        return imageKey + "_" + width + "x" + height + "_" + radius + "_" + secondaryHeight + "_" + tag;
    }

    /**
     * The cached pair (background, secondary slice), or null when the background, or the slice a
     * secondary view needs, is not cached.
     */
    public static Pair<Bitmap, Bitmap> load(Context context, String blurredKey, String sharpKey, boolean hasSecondaryView) {
        Bitmap blurred = bitmaps.get(blurredKey);
        Bitmap sharp = hasSecondaryView ? bitmaps.get(sharpKey) : null;
        if (blurred == null || (hasSecondaryView && sharp == null)) {
            return null;
        }
        return new Pair<>(blurred, sharp);
    }

    /**
     * Renders on the IO executor, caches both bitmaps and hands (blurredKey, background, slice)
     * to callback.
     */
    public static void render(Context context, Drawable placeholder, int color, int width, int height, int secondaryHeight,
            String blurredKey, String sharpKey, int radius, Function3<String, Bitmap, Bitmap, Unit> callback) {
        ResultExtensionsKt.runOnIo(() -> {
            Bitmap source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(source);
            canvas.drawColor(color);
            placeholder.setBounds(0, 0, width, height);
            placeholder.draw(canvas);
            Bitmap blurred = blur(source, radius);
            bitmaps.put(blurredKey, blurred);
            Bitmap slice = Bitmap.createBitmap(blurred, 0, 0, width, Math.max(1, Math.min(secondaryHeight, height)));
            bitmaps.put(sharpKey, slice);
            callback.invoke(blurredKey, blurred, slice);
            return Unit.INSTANCE;
        });
    }

    /** A cheap blur: scaled down by the radius and back up with filtering. */
    private static Bitmap blur(Bitmap source, int radius) {
        int factor = Math.max(1, radius);
        if (factor == 1) {
            return source;
        }
        int w = Math.max(1, source.getWidth() / factor);
        int h = Math.max(1, source.getHeight() / factor);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }
}
