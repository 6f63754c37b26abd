/*
 * Clears SubSourceDetailFragment.fabAnimator when a fade animation ends, which lets onScrollChange
 * start the next fade. Both kinds do the same; cancel, repeat and start callbacks do nothing.
 */
package app.subsource;

import android.animation.Animator;

public final class FadeAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final SubSourceDetailFragment owner;

    public FadeAnimatorListener(SubSourceDetailFragment subSourceDetailFragment, int kind) {
        this.kind = kind;
        this.owner = subSourceDetailFragment;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                this.owner.fabAnimator = null;
                break;
            default:
                this.owner.fabAnimator = null;
                break;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
    }
}
