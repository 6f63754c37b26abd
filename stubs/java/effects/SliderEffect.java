// Stand-in for effects.SliderEffect, the slider library's track decoration under the name the app's minified code gives it (not served by the registry): only the members this app calls.
package effects;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.litao.slider.NiftySlider;

/**
 * Draws a start item (icon, then text) at the left end of a slider's track and an end item (text,
 * then icon) at the right end, each inset by its padding and centred vertically. Sizes are pixels;
 * an icon is drawn at its bounds' size, or at its icon size when it has no bounds.
 */
public class SliderEffect {
    public final NiftySlider slider;

    public String startText;
    public String endText;
    public int startPadding;
    public int endPadding;
    public float startTextSize;
    public float endTextSize;
    public Drawable startIcon;
    public Drawable endIcon;
    public int startIconSize;
    public int endIconSize;
    public int textColor = 0xFF333333;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SliderEffect(NiftySlider slider) {
        this.slider = slider;
    }

    public void draw(Canvas canvas, RectF track) {
        textPaint.setColor(textColor);
        float centerY = track.centerY();
        float x = track.left + startPadding;
        if (startIcon != null) {
            int size = iconSize(startIcon, startIconSize);
            drawIcon(canvas, startIcon, x, centerY, size);
            x += size + (startText != null ? startPadding / 2f : 0f);
        }
        if (startText != null) {
            textPaint.setTextSize(startTextSize > 0 ? startTextSize : 12f * density());
            canvas.drawText(startText, x, baseline(centerY), textPaint);
        }
        float right = track.right - endPadding;
        if (endIcon != null) {
            int size = iconSize(endIcon, endIconSize);
            drawIcon(canvas, endIcon, right - size, centerY, size);
            right -= size + (endText != null ? endPadding / 2f : 0f);
        }
        if (endText != null) {
            textPaint.setTextSize(endTextSize > 0 ? endTextSize : 12f * density());
            canvas.drawText(endText, right - textPaint.measureText(endText), baseline(centerY), textPaint);
        }
    }

    private float density() {
        return slider.getResources().getDisplayMetrics().density;
    }

    private float baseline(float centerY) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return centerY - (metrics.ascent + metrics.descent) / 2f;
    }

    private static int iconSize(Drawable icon, int fallback) {
        Rect bounds = icon.getBounds();
        if (bounds.width() > 0) {
            return bounds.width();
        }
        if (fallback > 0) {
            return fallback;
        }
        return Math.max(icon.getIntrinsicWidth(), 0);
    }

    private static void drawIcon(Canvas canvas, Drawable icon, float left, float centerY, int size) {
        Rect saved = new Rect(icon.getBounds());
        int top = (int) (centerY - size / 2f);
        icon.setBounds((int) left, top, (int) left + size, top + size);
        icon.draw(canvas);
        icon.setBounds(saved);
    }
}
