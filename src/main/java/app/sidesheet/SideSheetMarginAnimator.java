/*
 * Animation listener that eases one margin of a view from targetMargin down to 0 as the animation
 * runs. On every frame it reads the edge from the behavior's current drag callback and sets the
 * left margin for edge 0 or the right margin otherwise. It then requests layout so the changed
 * margin takes effect.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetMarginAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams params;
    public final int targetMargin;
    public final View view;

    public SideSheetMarginAnimator(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int i, View view) {
        this.behavior = sideSheetBehavior;
        this.params = marginLayoutParams;
        this.targetMargin = i;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        SideSheetDragCallback callback = this.behavior.a;
        float animatedFraction = animation.getAnimatedFraction();
        // With targetMargin 300 and fraction 0.25, lerp gives 300 + 0.25 * (0 - 300) = 225,
        // reaching 0 at the end.
        int startMargin = com.google.android.material.animation.AnimationUtils.lerp(this.targetMargin, 0, animatedFraction);
        ViewGroup.MarginLayoutParams marginLayoutParams = this.params;
        switch (callback.edge) {
            case 0:
                marginLayoutParams.leftMargin = startMargin;
                break;
            default:
                marginLayoutParams.rightMargin = startMargin;
                break;
        }
        this.view.requestLayout();
    }
}
