// Stand-in for com.litao.slider.widget.TipViewContainer (not served by the registry): only the members this app calls.
package com.litao.slider.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.litao.slider.BaseSlider;

/**
 * A floating tip that shows a slider's value above its thumb. {@code b} is the slider, {@code c}
 * the gap between thumb and tip in pixels, {@code d0} the tip's cached vertical offset (c minus the
 * thumb radius, so the tip's bottom sits c above the thumb's top; 0 means not yet computed), {@code f} a custom tip view (optional), {@code g} the
 * default text tip and {@code h} the show-animation kind.
 */
public class TipViewContainer extends FrameLayout {
    public BaseSlider b;
    public int c;
    public int d0;
    public View f;
    public final TextView g;
    public int h;

    public TipViewContainer(Context context) {
        this(context, null);
    }

    public TipViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        c = (int) (8 * density);
        g = new TextView(context);
        g.setGravity(Gravity.CENTER);
        int pad = (int) (6 * density);
        g.setPadding(pad, pad / 2, pad, pad / 2);
        g.setTextColor(0xFFFFFFFF);
        g.setBackgroundColor(0xCC333333);
        setClipChildren(false);
        setVisibility(View.GONE);
    }

    /** Attaches the tip to a slider and shows its current value in the default tip. */
    public void e(BaseSlider slider) {
        b = slider;
        if (slider != null) {
            float value = slider.getValue();
            g.setText(value == Math.rint(value) ? String.valueOf((int) value) : String.valueOf(value));
        }
    }

    /** Moves the tip so it sits centred above the slider's thumb. */
    public static void d(TipViewContainer tip) {
        BaseSlider slider = tip.b;
        if (slider == null || tip.getChildCount() == 0) {
            return;
        }
        View child = tip.getChildAt(0);
        int[] sliderOnScreen = new int[2];
        int[] tipOnScreen = new int[2];
        slider.getLocationOnScreen(sliderOnScreen);
        tip.getLocationOnScreen(tipOnScreen);
        float thumbX = sliderOnScreen[0] - tipOnScreen[0] + slider.getThumbCenterX();
        float thumbCenterY = sliderOnScreen[1] - tipOnScreen[1] + slider.getTrackRect().centerY();
        int radius = slider.getThumbRadius();
        // d0 + 2 * radius = gap + radius: the tip's bottom sits the gap above the thumb's top.
        int offset = (tip.d0 != 0 ? tip.d0 : tip.c - radius) + 2 * radius;
        child.setTranslationX(thumbX - child.getWidth() / 2f);
        child.setTranslationY(thumbCenterY - offset - child.getHeight());
    }
}
