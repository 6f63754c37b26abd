/*
 * Extends ValueAnimator so that getAnimatedValue checks the superclass value with
 * Checks.checkNotNullExpressionValue before returning it unchanged.
 */
package app.animation;

import support.Checks;

import android.animation.ValueAnimator;

public final class AnimatedValueAnimator extends ValueAnimator {
    @Override // android.animation.ValueAnimator
    public final Object getAnimatedValue() {
        Object animatedValue = super.getAnimatedValue();
        Checks.checkNotNullExpressionValue(animatedValue, "super.getAnimatedValue()");
        return animatedValue;
    }
}
