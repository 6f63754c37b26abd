package anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The press feedback of the app's buttons: a short shrink and spring back.
 */
public final class ButtonAnimator {
    private ButtonAnimator() {
    }

    /** Plays the press feedback on view; listener, when given, hears the animation's end. */
    public static void animate(View view, Animator.AnimatorListener listener) {
        if (view == null) {
            return;
        }
        AnimatorSet press = new AnimatorSet();
        press.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.92f, 1.0f),
                ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.92f, 1.0f));
        press.setDuration(200L);
        if (listener != null) {
            press.addListener(listener);
        }
        press.start();
    }
}
