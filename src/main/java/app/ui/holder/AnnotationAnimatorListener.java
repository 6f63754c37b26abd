/*
 * Clears the fragment's scrollAnimator reference when an animation finishes, so the fragment can
 * tell that no scroll animation is running. Both type values do the same thing. Android calls
 * onAnimationEnd after onAnimationCancel, so a cancelled animation also clears the field. The
 * other callbacks are empty.
 */
package app.ui.holder;

import android.animation.Animator;

import zone.xinzhi.app.ui.annotation.second.Annotation2ndListFragment;

public final class AnnotationAnimatorListener implements Animator.AnimatorListener {
    public final int type;
    public final Annotation2ndListFragment fragment;

    public AnnotationAnimatorListener(Annotation2ndListFragment annotation2ndListFragment, int type) {
        this.type = type;
        this.fragment = annotation2ndListFragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                this.fragment.scrollAnimator = null;
                return;
            default:
                this.fragment.scrollAnimator = null;
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
