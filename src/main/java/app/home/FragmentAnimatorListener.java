/*
 * Animator listener that clears the owning ProfileFragment's currentAnimator when an animation
 * ends. Its start, repeat and cancel callbacks do nothing.
 */
package app.home;

import android.animation.Animator;

public final class FragmentAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final ProfileFragment fragment;

    public FragmentAnimatorListener(ProfileFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    /**
     * A cancelled animation still arrives here, because Animator calls onAnimationEnd after
     * onAnimationCancel. That is how cancellation also clears the field.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Both branches set currentAnimator to null, so the result is the same for every kind
        // value.
        switch (this.kind) {
            case 0:
                this.fragment.currentAnimator = null;
                break;
            default:
                this.fragment.currentAnimator = null;
                break;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
