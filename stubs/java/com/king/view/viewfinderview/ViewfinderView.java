// Stand-in for com.king.view.viewfinderview.ViewfinderView (not served by the registry): only the members this app calls.
package com.king.view.viewfinderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims the view outside a centred square scan frame and marks the frame's corners. The frame's
 * side is {@code frameRatio} times the smaller of the view's width and height. A LINE laser
 * sweeps down the frame; GRID draws a sweeping grid; NONE draws nothing inside the frame.
 */
public class ViewfinderView extends View {

    public enum LaserStyle {
        NONE, LINE, GRID
    }

    private static final long LASER_FRAME_DELAY_MS = 16L;
    private static final float LASER_STEP_RATIO = 0.01f;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint laserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();

    private LaserStyle laserStyle = LaserStyle.LINE;
    private float frameRatio = 0.625f;
    private float laserPosition;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set is only handed to View here; unlike the library's ViewfinderView, which
     * takes its frame, laser and mask styling from layout attributes, this stub fixes the colours,
     * stroke widths and frame ratio in code.
     */
    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        maskPaint.setColor(0x60000000);
        cornerPaint.setColor(0xFFFFFFFF);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(4 * density);
        laserPaint.setColor(0xFF1FB3E2);
        laserPaint.setStrokeWidth(2 * density);
    }

    public void setLaserStyle(LaserStyle style) {
        laserStyle = style == null ? LaserStyle.NONE : style;
        invalidate();
    }

    public LaserStyle getLaserStyle() {
        return laserStyle;
    }

    /** Frame side as a share of the view (0..1]; larger values are capped at 1. */
    public void setFrameRatio(float ratio) {
        frameRatio = Math.max(0.05f, Math.min(1f, ratio));
        invalidate();
    }

    public float getFrameRatio() {
        return frameRatio;
    }

    /** The scan frame in view coordinates, as last laid out. */
    public RectF getFrameRect() {
        updateFrame();
        return new RectF(frame);
    }

    private void updateFrame() {
        float side = Math.min(getWidth(), getHeight()) * frameRatio;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        frame.set(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        updateFrame();
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);
        drawCorners(canvas);
        if (laserStyle != LaserStyle.NONE) {
            drawLaser(canvas);
            laserPosition += LASER_STEP_RATIO;
            if (laserPosition > 1f) {
                laserPosition = 0f;
            }
            postInvalidateDelayed(LASER_FRAME_DELAY_MS);
        }
    }

    private void drawCorners(Canvas canvas) {
        float len = frame.width() / 10f;
        canvas.drawLine(frame.left, frame.top, frame.left + len, frame.top, cornerPaint);
        canvas.drawLine(frame.left, frame.top, frame.left, frame.top + len, cornerPaint);
        canvas.drawLine(frame.right, frame.top, frame.right - len, frame.top, cornerPaint);
        canvas.drawLine(frame.right, frame.top, frame.right, frame.top + len, cornerPaint);
        canvas.drawLine(frame.left, frame.bottom, frame.left + len, frame.bottom, cornerPaint);
        canvas.drawLine(frame.left, frame.bottom, frame.left, frame.bottom - len, cornerPaint);
        canvas.drawLine(frame.right, frame.bottom, frame.right - len, frame.bottom, cornerPaint);
        canvas.drawLine(frame.right, frame.bottom, frame.right, frame.bottom - len, cornerPaint);
    }

    private void drawLaser(Canvas canvas) {
        float y = frame.top + frame.height() * laserPosition;
        if (laserStyle == LaserStyle.LINE) {
            canvas.drawLine(frame.left, y, frame.right, y, laserPaint);
            return;
        }
        float cell = frame.width() / 12f;
        for (float x = frame.left; x <= frame.right; x += cell) {
            canvas.drawLine(x, frame.top, x, y, laserPaint);
        }
        for (float gy = frame.top; gy <= y; gy += cell) {
            canvas.drawLine(frame.left, gy, frame.right, gy, laserPaint);
        }
    }
}
