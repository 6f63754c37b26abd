// Stand-in for com.litao.slider.BaseSlider (not served by the registry): only the members this app calls.
package com.litao.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A horizontal slider drawn as a thick rounded track with a round thumb. The range and start value
 * come from the layout attributes {@code valueFrom}, {@code valueTo}, {@code value} and
 * {@code stepSize} (any namespace; defaults 0, 100, valueFrom, 0 = continuous). Dragging moves the
 * value; when the finger lifts, every callback in {@link #e1} is invoked with this slider.
 */
public abstract class BaseSlider extends View {

    /**
     * Callbacks run when the user stops dragging, each with this slider as its one argument: a
     * {@code kotlin.jvm.functions.Function1}, or any object with a public one-argument
     * {@code invoke} method.
     */
    public final List<Object> e1 = new CopyOnWriteArrayList<>();

    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    private final RectF activeRect = new RectF();

    private float valueFrom = 0f;
    private float valueTo = 100f;
    private float stepSize = 0f;
    private float value;
    private int thumbRadius;
    private int trackHeight;
    private boolean dragging;

    protected BaseSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbRadius = dp(12);
        trackHeight = dp(36);
        float start = Float.NaN;
        // Attributes are matched by bare name and parsed from their raw text, so a value given as
        // a resource or theme reference does not parse and keeps its default, whereas attributes
        // read through obtainStyledAttributes have such references resolved; this stub also fixes
        // the track, active and thumb colours in code instead of taking them from attributes.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                String raw = attrs.getAttributeValue(i);
                switch (name) {
                    case "valueFrom":
                        valueFrom = parseFloat(raw, valueFrom);
                        break;
                    case "valueTo":
                        valueTo = parseFloat(raw, valueTo);
                        break;
                    case "value":
                        start = parseFloat(raw, Float.NaN);
                        break;
                    case "stepSize":
                        stepSize = parseFloat(raw, stepSize);
                        break;
                    case "thumbRadius":
                        thumbRadius = (int) parseDimension(raw, thumbRadius);
                        break;
                    case "trackHeight":
                        trackHeight = (int) parseDimension(raw, trackHeight);
                        break;
                    default:
                        break;
                }
            }
        }
        if (valueTo < valueFrom) {
            float swap = valueTo;
            valueTo = valueFrom;
            valueFrom = swap;
        }
        value = normalize(Float.isNaN(start) ? valueFrom : start);
        inactivePaint.setColor(0x1A000000);
        activePaint.setColor(0x26000000);
        thumbPaint.setColor(0xFFFFFFFF);
        thumbStrokePaint.setColor(0x1F000000);
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(dp(1));
        setClickable(true);
    }

    /** Sets the slider's value without notifying the drag callbacks. */
    public static void t(BaseSlider slider, float value) {
        slider.setValue(value);
    }

    public float getValue() {
        return value;
    }

    /** Sets the value, clamped to the range and snapped to the step. */
    public void setValue(float newValue) {
        float normalized = normalize(newValue);
        if (normalized != value) {
            value = normalized;
            invalidate();
        }
    }

    public float getValueFrom() {
        return valueFrom;
    }

    public float getValueTo() {
        return valueTo;
    }

    public int getThumbRadius() {
        return thumbRadius;
    }

    /** Ends a running thumb animation: clears the pressed look and redraws. */
    public void o() {
        dragging = false;
        setPressed(false);
        invalidate();
    }

    /** Horizontal centre of the thumb, in this view's coordinates. */
    public float getThumbCenterX() {
        updateTrack();
        float range = valueTo - valueFrom;
        float fraction = range <= 0f ? 0f : (value - valueFrom) / range;
        float start = trackRect.left + thumbRadius;
        float end = trackRect.right - thumbRadius;
        return start + (end - start) * fraction;
    }

    /** Track rectangle, in this view's coordinates. */
    public RectF getTrackRect() {
        updateTrack();
        return new RectF(trackRect);
    }

    /** Draws over the track, under the thumb. */
    protected void drawDecorations(Canvas canvas, RectF track) {
    }

    private float normalize(float v) {
        float clamped = Math.max(valueFrom, Math.min(valueTo, v));
        if (stepSize > 0f) {
            float steps = Math.round((clamped - valueFrom) / stepSize);
            clamped = Math.min(valueTo, valueFrom + steps * stepSize);
        }
        return clamped;
    }

    private void updateTrack() {
        float height = Math.max(trackHeight, 2 * thumbRadius);
        float contentTop = getPaddingTop();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float top = contentTop + (contentHeight - height) / 2f;
        trackRect.set(getPaddingLeft(), top, getWidth() - getPaddingRight(), top + height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = Math.max(trackHeight, 2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        int wantedWidth = dp(200) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateTrack();
        float corner = trackRect.height() / 2f;
        canvas.drawRoundRect(trackRect, corner, corner, inactivePaint);
        float thumbX = getThumbCenterX();
        activeRect.set(trackRect.left, trackRect.top, Math.min(trackRect.right, thumbX + thumbRadius + (trackRect.height() / 2f - thumbRadius)), trackRect.bottom);
        canvas.drawRoundRect(activeRect, corner, corner, activePaint);
        drawDecorations(canvas, new RectF(trackRect));
        float thumbY = trackRect.centerY();
        float radius = dragging ? thumbRadius * 1.1f : thumbRadius;
        canvas.drawCircle(thumbX, thumbY, radius, thumbPaint);
        canvas.drawCircle(thumbX, thumbY, radius, thumbStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                setPressed(true);
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        moveTo(event.getX());
                        performClick();
                    }
                    o();
                    notifyStopTracking();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveTo(float x) {
        updateTrack();
        float start = trackRect.left + thumbRadius;
        float end = trackRect.right - thumbRadius;
        float fraction = end <= start ? 0f : (x - start) / (end - start);
        fraction = Math.max(0f, Math.min(1f, fraction));
        setValue(valueFrom + fraction * (valueTo - valueFrom));
    }

    private void notifyStopTracking() {
        for (Object callback : e1) {
            invokeCallback(callback, this);
        }
    }

    @SuppressWarnings("unchecked")
    static void invokeCallback(Object callback, Object argument) {
        if (callback instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1<Object, Object>) callback).invoke(argument);
            return;
        }
        for (Method method : callback.getClass().getMethods()) {
            if (method.getName().equals("invoke") && method.getParameterCount() == 1) {
                try {
                    method.invoke(callback, argument);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Slider callback failed", e);
                }
                return;
            }
        }
        throw new IllegalArgumentException("Not a callback: " + callback);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static float parseFloat(String raw, float fallback) {
        if (raw == null) {
            return fallback;
        }
        try {
            return Float.parseFloat(raw.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Reads a dimension written as e.g. "12.0dip", "12dp", "8px" or "10sp". */
    private float parseDimension(String raw, float fallback) {
        if (raw == null) {
            return fallback;
        }
        String s = raw.trim();
        int unitStart = s.length();
        while (unitStart > 0 && Character.isLetter(s.charAt(unitStart - 1))) {
            unitStart--;
        }
        float number = parseFloat(s.substring(0, unitStart), Float.NaN);
        if (Float.isNaN(number)) {
            return fallback;
        }
        String unit = s.substring(unitStart);
        int complexUnit;
        switch (unit) {
            case "px":
            case "":
                complexUnit = TypedValue.COMPLEX_UNIT_PX;
                break;
            case "sp":
                complexUnit = TypedValue.COMPLEX_UNIT_SP;
                break;
            default:
                complexUnit = TypedValue.COMPLEX_UNIT_DIP;
                break;
        }
        return TypedValue.applyDimension(complexUnit, number, getResources().getDisplayMetrics());
    }
}
