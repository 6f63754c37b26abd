/*
 * Clears the fragment's scrollAnimator when a back-to-top button animation ends.
 * ContentListFragment.onScrollChange attaches one of these to each AnimatorSet it starts, using
 * mode 1 for the fade-in and mode 0 for the fade-out.
 */
package app.content.ui;

import android.animation.Animator;

public final class AnimatorClearListener implements android.animation.Animator.AnimatorListener {
    public final int mode;
    public final ContentListFragment fragment;

    public AnimatorClearListener(ContentListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Both modes clear the same field. onScrollChange starts a new animation only while
        // scrollAnimator is null, so this end callback lets the next show or hide run.
        int mode = this.mode;
        ContentListFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                fragment.scrollAnimator = null;
                return;
            default:
                fragment.scrollAnimator = null;
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
