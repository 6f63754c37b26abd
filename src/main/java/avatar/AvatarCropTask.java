package avatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import data.BackgroundCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Builds the profile's background from the loaded avatar (IO thread): the avatar is drawn
 * centre-cropped to the root's size over the default avatar (which shows through transparent
 * parts), then blurred and cached by BackgroundCache under bigId/smallId like the other soft
 * backgrounds; callback receives (bigId, background, top slice).
 */
public final class AvatarCropTask implements Function0<Unit> {
    public final int width;
    public final int height;
    public final int sliceHeight;
    public final int blurRadius;
    public final Context context;
    public final Drawable avatar;
    public final Drawable defaultAvatar;
    public final String bigId;
    public final String smallId;
    public final Function3<String, Bitmap, Bitmap, Unit> callback;

    public AvatarCropTask(int width, int height, int sliceHeight, int blurRadius, Context context, Drawable avatar,
            Drawable defaultAvatar, String bigId, String smallId, Function3<String, Bitmap, Bitmap, Unit> callback) {
        this.width = width;
        this.height = height;
        this.sliceHeight = sliceHeight;
        this.blurRadius = blurRadius;
        this.context = context;
        this.avatar = avatar;
        this.defaultAvatar = defaultAvatar;
        this.bigId = bigId;
        this.smallId = smallId;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        Bitmap cropped = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cropped);
        drawCentreCropped(canvas, this.defaultAvatar);
        drawCentreCropped(canvas, this.avatar);
        BackgroundCache.render(this.context, new BitmapDrawable(this.context.getResources(), cropped), Color.WHITE,
                this.width, this.height, this.sliceHeight, this.bigId, this.smallId, this.blurRadius, this.callback);
        return Unit.INSTANCE;
    }

    /** Scales the drawable to cover the whole canvas, keeping its aspect ratio, centred. */
    private void drawCentreCropped(Canvas canvas, Drawable drawable) {
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : this.width;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : this.height;
        float scale = Math.max(this.width / (float) w, this.height / (float) h);
        int scaledW = Math.round(w * scale);
        int scaledH = Math.round(h * scale);
        int left = (this.width - scaledW) / 2;
        int top = (this.height - scaledH) / 2;
        Rect old = new Rect(drawable.getBounds());
        drawable.setBounds(left, top, left + scaledW, top + scaledH);
        drawable.draw(canvas);
        drawable.setBounds(old);
    }
}
