// Stand-in for com.litao.slider.NiftySlider (not served by the registry): only the members this app calls.
package com.litao.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import effects.SliderEffect;

/** The slider with an optional {@link SliderEffect} drawing labels and icons on its track. */
public class NiftySlider extends BaseSlider {
    private SliderEffect effect;

    public NiftySlider(Context context) {
        this(context, null);
    }

    public NiftySlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiftySlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEffect(SliderEffect effect) {
        this.effect = effect;
        invalidate();
    }

    public SliderEffect getEffect() {
        return effect;
    }

    @Override
    protected void drawDecorations(Canvas canvas, RectF track) {
        if (effect != null) {
            effect.draw(canvas, track);
        }
    }
}
