/*
 * Finishes the verification screen's reveal once the preceding animation ends. It swaps the
 * code-entry views for the result views and tints the action button with the given colour. It then
 * starts a delayed animation set that grows and fades in the submit and result cards. Every view
 * is read afresh from owner.binding, so the fragment's view must still exist when the animation
 * ends; a null binding makes checkNotNull throw.
 */
package app.ui.verification;

import kotlin.jvm.internal.Intrinsics;

import binding.PreviewBinding;

import coroutine.context.AtomicHelper;

import app.dispatch2.ActionRunnable;

import app.slider.ui.SliderAnimationListener;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.view.animation.DecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ShowAnimationListener implements Animator.AnimatorListener {

    public final VerificationFragment owner;
    /**
     * Colour applied as the action button's background tint once the result is shown.
     */
    public final int color;

    public ShowAnimationListener(VerificationFragment owner, int color) {
        this.owner = owner;
        this.color = color;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        PreviewBinding previewBinding = (PreviewBinding) owner.binding;
        Intrinsics.checkNotNull(previewBinding);
        previewBinding.codeCard.setVisibility(8);
        PreviewBinding previewBinding2 = (PreviewBinding) owner.binding;
        Intrinsics.checkNotNull(previewBinding2);
        previewBinding2.hintText.setVisibility(8);
        PreviewBinding previewBinding3 = (PreviewBinding) owner.binding;
        Intrinsics.checkNotNull(previewBinding3);
        previewBinding3.titleText.setText(2131820654);
        PreviewBinding previewBinding4 = (PreviewBinding) owner.binding;
        Intrinsics.checkNotNull(previewBinding4);
        previewBinding4.spinner.setVisibility(8);
        PreviewBinding previewBinding5 = (PreviewBinding) owner.binding;
        Intrinsics.checkNotNull(previewBinding5);
        previewBinding5.actionButton.setEnabled(true);
        PreviewBinding previewBinding6 = (PreviewBinding) owner.binding;
        Intrinsics.checkNotNull(previewBinding6);
        previewBinding6.backButton.setEnabled(true);
        PreviewBinding previewBinding7 = (PreviewBinding) owner.binding;
        Intrinsics.checkNotNull(previewBinding7);
        previewBinding7.resultCard.setVisibility(0);
        PreviewBinding previewBinding8 = (PreviewBinding) owner.binding;
        Intrinsics.checkNotNull(previewBinding8);
        previewBinding8.doneIcon.setVisibility(0);
        PreviewBinding previewBinding9 = (PreviewBinding) owner.binding;
        Intrinsics.checkNotNull(previewBinding9);
        previewBinding9.doneText.setVisibility(0);
        PreviewBinding previewBinding10 = (PreviewBinding) owner.binding;
        Intrinsics.checkNotNull(previewBinding10);
        // The tint is a single-colour ColorStateList, so every button state shows the same colour.
        previewBinding10.actionButton.setBackgroundTintList(ColorStateList.valueOf(color));
        PreviewBinding previewBinding11 = (PreviewBinding) owner.binding;
        Intrinsics.checkNotNull(previewBinding11);
        // The runnable and the animator set share the same 800 ms delay, so the ActionRunnable
        // runs about when the reveal begins.
        previewBinding11.root.postDelayed(new ActionRunnable(owner, 14), 800L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setStartDelay(800L);
        PreviewBinding previewBinding12 = (PreviewBinding) owner.binding;
        Intrinsics.checkNotNull(previewBinding12);
        // The submit card grows from owner.scaleStart, which is 0.8, to full size while fading
        // from transparent to opaque.
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(previewBinding12.submitCard, "scaleX", owner.scaleStart, 1.0f);
        PreviewBinding previewBinding13 = (PreviewBinding) owner.binding;
        Intrinsics.checkNotNull(previewBinding13);
        ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(previewBinding13.submitCard, "scaleY", owner.scaleStart, 1.0f);
        PreviewBinding previewBinding14 = (PreviewBinding) owner.binding;
        Intrinsics.checkNotNull(previewBinding14);
        ObjectAnimator objectAnimatorOfFloat3 = ObjectAnimator.ofFloat(previewBinding14.submitCard, "alpha", 0.0f, 1.0f);
        PreviewBinding previewBinding15 = (PreviewBinding) owner.binding;
        Intrinsics.checkNotNull(previewBinding15);
        // The result card uses a fixed 0.8 start scale rather than scaleStart, so changing
        // scaleStart affects only the submit card.
        ObjectAnimator objectAnimatorOfFloat4 = ObjectAnimator.ofFloat(previewBinding15.resultCard, "scaleX", 0.8f, 1.0f);
        PreviewBinding previewBinding16 = (PreviewBinding) owner.binding;
        Intrinsics.checkNotNull(previewBinding16);
        ObjectAnimator objectAnimatorOfFloat5 = ObjectAnimator.ofFloat(previewBinding16.resultCard, "alpha", 0.0f, 1.0f);
        PreviewBinding previewBinding17 = (PreviewBinding) owner.binding;
        Intrinsics.checkNotNull(previewBinding17);
        ObjectAnimator objectAnimatorOfFloat6 = ObjectAnimator.ofFloat(previewBinding17.resultCard, "scaleY", 0.8f, 1.0f);
        PreviewBinding previewBinding18 = (PreviewBinding) owner.binding;
        Intrinsics.checkNotNull(previewBinding18);
        PreviewBinding previewBinding19 = (PreviewBinding) owner.binding;
        Intrinsics.checkNotNull(previewBinding19);
        CoordinatorLayout root = previewBinding19.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Slides the result card down from 20 dp above its place, converted to pixels with dpToPx
        // against the root view.
        ObjectAnimator objectAnimatorOfFloat7 = ObjectAnimator.ofFloat(previewBinding18.resultCard, "translationY", AtomicHelper.dpToPx(root, -20), 0.0f);
        PreviewBinding previewBinding20 = (PreviewBinding) owner.binding;
        Intrinsics.checkNotNull(previewBinding20);
        PreviewBinding previewBinding21 = (PreviewBinding) owner.binding;
        Intrinsics.checkNotNull(previewBinding21);
        CoordinatorLayout root2 = previewBinding21.root;
        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
        // All eight animators run together, including the result card's elevation rising from 0 to
        // 24 dp.
        animatorSet.playTogether(objectAnimatorOfFloat, objectAnimatorOfFloat2, objectAnimatorOfFloat3, objectAnimatorOfFloat4, objectAnimatorOfFloat5, objectAnimatorOfFloat6, objectAnimatorOfFloat7, ObjectAnimator.ofFloat(previewBinding20.resultCard, "cardElevation", 0.0f, AtomicHelper.dpToPx(root2, 24)));
        animatorSet.addListener(new SliderAnimationListener(owner, 2));
        // Runs 600 ms after the 800 ms start delay, so the reveal finishes about 1400 ms after
        // onAnimationEnd.
        animatorSet.setDuration(600L);
        // DecelerateInterpolator makes the cards slow down as they reach full size.
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }
}
