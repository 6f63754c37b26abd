/*
 * Animator listener that acts only when an animation ends: with either kind value it sets the
 * owner's animator field to null, so the screen stops holding a finished animator. Start, repeat
 * and cancel callbacks do nothing.
 */
package app.ui.mail;

import android.animation.Animator;

public final class AnimatorEndListener implements Animator.AnimatorListener {

    public AnimatorEndListener(ScreenCallbacks owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final int kind;
    public final ScreenCallbacks owner;

    @Override
    public void onAnimationEnd(Animator animator) {
        int _i = this.kind;
        ScreenCallbacks fragment = this.owner;
        // Both branches do the same thing, so the kind value does not change the result.
        switch (_i) {
            case 0: {
                {
                    owner.animator = null;
                    return;
                }
            }
            default: {
                {
                    owner.animator = null;
                    return;
                }
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
