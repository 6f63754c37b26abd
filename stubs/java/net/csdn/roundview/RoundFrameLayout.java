// Stand-in for net.csdn.roundview.RoundFrameLayout (not served by the registry): only the members this app calls.
package net.csdn.roundview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose content is clipped to rounded corners. The radius comes from a layout
 * attribute whose name contains "radius" (any namespace, e.g. {@code app:rv_radius="12dp"}) or
 * from {@link #setRadius(float)}; 0 gives square corners.
 */
public class RoundFrameLayout extends FrameLayout {
    private float radius;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if (name != null && name.toLowerCase().contains("radius")) {
                    radius = parseDimension(attrs.getAttributeValue(i));
                }
            }
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), RoundFrameLayout.this.radius);
            }
        });
        setClipToOutline(true);
    }

    public void setRadius(float radiusPx) {
        radius = Math.max(0f, radiusPx);
        invalidateOutline();
    }

    public float getRadius() {
        return radius;
    }

    /** Reads "12.0dip", "12dp", "8px" or "10sp" as pixels; anything else as 0. */
    private float parseDimension(String raw) {
        if (raw == null) {
            return 0f;
        }
        String s = raw.trim();
        int unitStart = s.length();
        while (unitStart > 0 && Character.isLetter(s.charAt(unitStart - 1))) {
            unitStart--;
        }
        float number;
        try {
            number = Float.parseFloat(s.substring(0, unitStart));
        } catch (NumberFormatException e) {
            return 0f;
        }
        String unit = s.substring(unitStart);
        int complexUnit = unit.equals("px") || unit.isEmpty() ? TypedValue.COMPLEX_UNIT_PX
                : unit.equals("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
        return TypedValue.applyDimension(complexUnit, number, getResources().getDisplayMetrics());
    }
}
