/*
 * A camera overlay view that dims everything except a centered rounded-square viewfinder. Inside
 * the viewfinder a laser bitmap sweeps from above the top edge to the bottom edge, driven by
 * laserProgress from 0 to 100, and a rounded arc is drawn at each of the four corners. layout()
 * computes frameRect, framePath and a laserBitmap scaled to the frame width. onDraw only reads
 * these, so drawing before the first layout hits the uninitialized laserBitmap check and throws.
 */
package zone.xinzhi.app.ui.integration.obsidian;

import kotlin.jvm.internal.Intrinsics;

import coroutine.context.AtomicHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.math.MathKt;

import androidx.core.graphics.drawable.DrawableKt;

public final class ScanView extends View {
    /**
     * This drawable is only a source; layout() renders it into laserBitmap at the frame's width.
     */
    public final Drawable laserDrawable;
    public final RectF frameRect;
    /**
     * Side length of the square viewfinder. A value of 0 or less, or one at least as wide as the
     * view, is replaced during layout.
     */
    public float vfSize;
    public float vfCornerRadius;
    public final Path framePath;
    public final Paint maskPaint;
    /**
     * Null until the first layout. It is rebuilt on every layout pass.
     */
    public Bitmap laserBitmap;
    /**
     * Percentage along the laser's travel. The default of 50 places it halfway.
     */
    public float laserProgress;
    public int maskColor;
    public int vfBorderColor;
    public final Paint cornerPaint;
    public final RectF cornerRect;

    public ScanView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        RectF rectF = new RectF();
        this.frameRect = rectF;
        this.framePath = new Path();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The corner paint below uses it too.
        this.maskPaint = new Paint(1);
        this.laserProgress = 50.0f;
        this.cornerPaint = new Paint(1);
        this.cornerRect = new RectF();
        this.maskColor = getContext().getColor(2131034972);
        this.vfBorderColor = getContext().getColor(2131034978);
        Drawable drawable = ContextCompat.getDrawable(context, 2131165551);
        Intrinsics.checkNotNull(drawable);
        this.laserDrawable = drawable;
        this.vfSize = (float) AtomicHelper.dpToPx(context, 300);
        this.vfCornerRadius = (float) AtomicHelper.dpToPx(context, 24);
        this.maskPaint.setStyle(Paint.Style.FILL);
        // DST_OUT removes the destination wherever this paint draws, so drawing framePath with it
        // cuts the transparent window out of the mask.
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        getCornerPaint().setColor(this.vfBorderColor);
        getCornerPaint().setStyle(Paint.Style.STROKE);
        getCornerPaint().setStrokeCap(Paint.Cap.ROUND);
        getCornerPaint().setStrokeWidth((float) AtomicHelper.dpToPx(context, 6));
    }

    public final RectF getCornerRect() {
        return this.cornerRect;
    }

    public final float getLaserProgress() {
        return this.laserProgress;
    }

    public final int getMaskColor() {
        return this.maskColor;
    }

    public final int getVfBorderColor() {
        return this.vfBorderColor;
    }

    public final float getVfCornerRadius() {
        return this.vfCornerRadius;
    }

    public final float getVfSize() {
        return this.vfSize;
    }

    @Override
    public final void layout(int i, int i2, int i3, int i4) {
        super.layout(i, i2, i3, i4);
        // Out-of-range sizes fall back to 70% of the width. For example, a 900 px vfSize in a 600
        // px wide view becomes 420. The height is not checked.
        if (this.vfSize >= ((float) getWidth()) || this.vfSize <= 0.0f) {
            this.vfSize = ((float) getWidth()) * 0.7f;
        }
        // The frame is centered. In a 1080×1920 view with vfSize 900, the left inset is 90 and the
        // top inset is 510, giving rect (90, 510, 990, 1410).
        float width = (((float) getWidth()) - this.vfSize) / ((float) 2);
        float height = (((float) getHeight()) - this.vfSize) / ((float) 2);
        RectF rectF = this.frameRect;
        float f = width;
        rectF.set(f, height, ((float) getWidth()) - f, ((float) getHeight()) - height);
        Path path = this.framePath;
        path.reset();
        float f2 = this.vfCornerRadius;
        path.addRoundRect(rectF, f2, f2, Path.Direction.CW);
        // Width scale factor applied to the drawable's height too, keeping its proportions. For
        // example, a 300×20 drawable in a 900 px frame gives factor 3 and a 900×60 bitmap.
        float width2 = rectF.width() / ((float) this.laserDrawable.getIntrinsicWidth());
        this.laserBitmap = DrawableKt.toBitmap(this.laserDrawable, MathKt.roundToInt(rectF.width()), MathKt.roundToInt(((float) this.laserDrawable.getIntrinsicHeight()) * width2), Bitmap.Config.ARGB_8888);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // The whole view is filled with the mask color first, then the frame path is erased from
        // it.
        canvas.drawColor(this.maskColor);
        canvas.drawPath(this.framePath, this.maskPaint);
        // Clipping to the rounded frame keeps the laser inside the window. restore() below removes
        // the clip, so the corner arcs are not clipped.
        canvas.save();
        canvas.clipPath(this.framePath);
        Bitmap bitmap = this.laserBitmap;
        if (bitmap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("laserBitmap");
            throw null;
        }
        float height = (float) bitmap.getHeight();
        RectF rectF = this.frameRect;
        // The travel starts one bitmap height above the frame top, with the laser fully hidden,
        // and ends at the frame bottom. With top 510, bottom 1410 and a 60 px bitmap, the start is
        // 450 and the range is 960, so progress 50 draws at y = 930.
        float f = rectF.top - height;
        float f2 = rectF.bottom;
        float f3 = f2 - f;
        float f4 = (this.laserProgress / 100.0f) * f3;
        Bitmap bitmap2 = this.laserBitmap;
        if (bitmap2 != null) {
            canvas.drawBitmap(bitmap2, rectF.left, f + f4, (Paint) null);
            canvas.restore();
            // Each arc is a 90° quarter of a circle with diameter twice the corner radius,
            // matching the rounded corners of framePath. Angles count clockwise from 3 o'clock:
            // top-left sweeps from -180, top-right from -90, bottom-left from 90 and bottom-right
            // from 0.
            float f5 = this.vfCornerRadius * 2.0f;
            float f6 = rectF.left;
            float f7 = rectF.top;
            this.cornerRect.set(f6, f7, f6 + f5, f7 + f5);
            canvas.drawArc(this.cornerRect, -180.0f, 90.0f, false, getCornerPaint());
            float f8 = rectF.right;
            float f9 = rectF.top;
            this.cornerRect.set(f8 - f5, f9, f8, f9 + f5);
            canvas.drawArc(this.cornerRect, -90.0f, 90.0f, false, getCornerPaint());
            float f10 = rectF.left;
            this.cornerRect.set(f10, f2 - f5, f10 + f5, f2);
            canvas.drawArc(this.cornerRect, 90.0f, 90.0f, false, getCornerPaint());
            this.cornerRect.set(rectF.right - f5, f2 - f5, rectF.right, f2);
            canvas.drawArc(this.cornerRect, 0.0f, 90.0f, false, getCornerPaint());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("laserBitmap");
        throw null;
    }

    public final Paint getCornerPaint() {
        return this.cornerPaint;
    }

    public final void setLaserProgress(float laserProgress) {
        this.laserProgress = laserProgress;
        // invalidate() makes each animator update redraw the laser.
        invalidate();
    }

    public final void setMaskColor(int maskColor) {
        // No invalidate here, so the new mask color appears only on the next draw.
        this.maskColor = maskColor;
    }

    public final void setVfBorderColor(int vfBorderColor) {
        this.vfBorderColor = vfBorderColor;
        // The paint holds its own copy of the color, so it must be updated as well.
        getCornerPaint().setColor(vfBorderColor);
    }

    public final void setVfCornerRadius(float vfCornerRadius) {
        // The corner arcs use the new radius on the next draw, but framePath keeps the old radius
        // until the next layout.
        this.vfCornerRadius = vfCornerRadius;
    }

    public final void setVfSize(float vfSize) {
        // Read only in layout(), so a new size has no effect until the view is laid out again.
        this.vfSize = vfSize;
    }
}
