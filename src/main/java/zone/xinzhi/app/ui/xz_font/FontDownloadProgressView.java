/*
 * Draws a left-aligned, full-height filled bar whose width is the stored percentage of the view's
 * current width. setProgress clamps the value to 0–100 and invalidates, so onDraw recomputes the
 * reused rectangle from the latest size on every redraw.
 */
package zone.xinzhi.app.ui.xz_font;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import kotlin.math.MathKt;
import zone.xinzhi.app.R;

/**
 * @Description
 * 字体下载进度view
 */
public final class FontDownloadProgressView extends View {

    /**
     * Values written through setProgress are clamped and trigger a redraw; assigning the field
     * directly does neither.
     */
    public int progress = 60;

    public final Rect progressBounds;

    public final Paint progressPaint;

    public FontDownloadProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Before layout getWidth and getHeight return 0, so this initial rectangle is usually
        // empty until onDraw resets it.
        float width = (float) this.getWidth();
        int x1 = MathKt.roundToInt((float) this.progress / (float) 100 * width);
        int y1 = this.getHeight();
        this.progressBounds = new Rect(0, 0, x1, y1);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.progressPaint = new Paint(1);
        this.progressPaint.setStyle(Paint.Style.FILL);
        Paint paint = this.progressPaint;
        int colorRes = R.color.color_50baf0;
        paint.setColor(context.getColor(colorRes));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float width = (float) this.getWidth();
        // Example: progress 60 on a 200px-wide view gives round(0.6 × 200) = 120, filling x from 0
        // to 120.
        int x1 = MathKt.roundToInt((float) this.progress / (float) 100 * width);
        int y1 = this.getHeight();
        Rect rect = this.progressBounds;
        rect.set(0, 0, x1, y1);
        canvas.drawRect(rect, this.progressPaint);
    }

    public final void setProgress(int progress) {
        // Example: -5 becomes 0 and 150 becomes 100.
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        this.progress = progress;
        this.invalidate();
    }

    public final int getProgress() {
        return this.progress;
    }
}
