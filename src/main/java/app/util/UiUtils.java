/*
 * Static UI helpers: a RenderScript blur that copies a bitmap and blurs the copy, colored and
 * optionally bold spans built with the global app context, color parsing that falls back to white,
 * time formatting and Coil image loading. The span methods require ViewFinder.appContext to be set
 * first. createDefaultSpan loads its text from a string resource and hands it to
 * buildHighlightSpan.
 */
package app.util;

import app.callback.AppContextNotInitializedException;
import support.Checks;
import text.StringUtils;
import views.ViewFinder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import zone.xinzhi.app.R;

public final class UiUtils {
    public static final UiUtils instance = new UiUtils();

    /**
     * 模糊Bitmap
     *
     * @param context 上下文
     * @param bitmap  要模糊的bitmap
     * @return 模糊后的bitmap
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
        Checks.checkNotNullParameter(context, "context");

        // 缩放比例
        float scaleFactor = 1f;
        // 模糊范围
        float radius = 25f;
        // Guards the fixed radius; with 25 it always passes, so the check matters only if radius
        // is changed.
        if (!(0.0 <= radius) || !(radius <= 25.0)) {
            throw new IllegalArgumentException("radius must be in [0, 25].");
        }

        // 计算出缩小后的宽高
        int scaleWidth = (int) (bitmap.getWidth() / scaleFactor);
        int scaleHeight = (int) (bitmap.getHeight() / scaleFactor);

        // 开始缩小
        // ① 创建空白的小位图
        Bitmap inputBitmap = Bitmap.createBitmap(scaleWidth, scaleHeight, Bitmap.Config.ARGB_8888);
        // Filtering smooths the source when it is drawn at a reduced scale.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
        // ② 创建画布并关联小位图
        Canvas canvas = new Canvas(inputBitmap);
        // ③ 将画布放大到图片的大小
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        // ④ 将大图画到小图画布上
        canvas.drawBitmap(bitmap, 0, 0, paint);

        // RenderScript
        RenderScript renderScript = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;

        try {
            renderScript = RenderScript.create(context);
            // The copy, not the caller's bitmap, feeds the blur, and the result is written back
            // into that same copy, so the source bitmap is left unchanged.
            input = Allocation.createFromBitmap(renderScript, inputBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(renderScript, input.getType());

            // U8_4 matches the four 8-bit channels of the ARGB_8888 copy.
            blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            blur.setRadius(radius);
            blur.setInput(input);

            // 执行模糊
            // output：输出分配
            blur.forEach(output);
            output.copyTo(inputBitmap);
        } catch (Exception e) {
            // On any failure the stack trace is printed and the copy is returned unblurred.
            e.printStackTrace();
        } finally {
            // Each handle is destroyed only if it was created, so a failure partway through still
            // releases what exists.
            if (renderScript != null) {
                renderScript.destroy();
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
        }
        return inputBitmap;
    }

    public static SpannableString buildHighlightSpan(String text, boolean bold) {
        SpannableString span = new SpannableString(text);
        Context context = ViewFinder.appContext;
        // Throws rather than returning an uncolored span when the app context is not yet set.
        if (context == null) {
            throw new AppContextNotInitializedException("AppContext must be initialized before accessing the context.");
        }
        int color = context.getColor(R.color.ob_highlight);
        // Both spans cover the whole text; EXCLUSIVE_EXCLUSIVE means text later inserted at either
        // end is not styled.
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            span.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 0, span.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static SpannableString createDefaultSpan() {
        Context context = ViewFinder.appContext;
        if (context == null) {
            throw new AppContextNotInitializedException("AppContext must be initialized before accessing the context.");
        }
        String defText = context.getString(R.string.agent_default_annot);
        Checks.checkNotNullExpressionValue(defText, "getString(...)");
        return buildHighlightSpan(defText, false);
    }

    public static int parseColorSafe(String str) {
        // Null, empty or whitespace-only input skips parsing. An unparseable string such as "abc"
        // is logged. Both cases return opaque white, while "#FF0000" returns red.
        if (str != null && !StringUtils.isBlank(str)) {
            try {
                return Color.parseColor(str);
            } catch (Exception e) {
                Checks.logException(instance, e);
            }
        }
        return Color.parseColor("#FFFFFF");
    }

    /**
     * Shows a time in milliseconds as "yyyy-MM-dd HH:mm" in the device's time zone.
     */
    public static String formatTime(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault()).format(new java.util.Date(millis));
    }

    /**
     * Loads the image at url into view with Coil, fading in when crossfade is set. A blank url
     * clears the view.
     */
    public static void loadImage(android.widget.ImageView view, String url, boolean crossfade) {
        if (url == null || StringUtils.isBlank(url)) {
            view.setImageDrawable(null);
            return;
        }
        Context context = view.getContext();
        // enqueue is asynchronous, so the image appears after this method returns, with the view
        // as the request target.
        coil.Coil.imageLoader(context).enqueue(new coil.request.ImageRequest.Builder(context).data(url).crossfade(crossfade).target(view).build());
    }
}
