/*
 * Reacts to animator lifecycle events in one of three ways, picked by the type given to the
 * constructor: type 0 calls o() on a BaseSlider target when the animation ends, type 1 hides a
 * View target, and any other type starts a second animation on a VerificationFragment's preview
 * image and text. Each branch casts the untyped target to the class it expects, so a mismatched
 * pair throws ClassCastException when the event fires. Start, repeat and cancel act only for type
 * 0.
 */
package app.slider.ui;

import S2.v_2;

import binding.PreviewBinding;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.verification.VerificationFragment;

import coroutine.context.AtomicHelper;

import base.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

import com.litao.slider.BaseSlider;

public final class SliderAnimationListener implements Animator.AnimatorListener {
   // 0: slider callback, 1: hide a view, anything else: fragment intro animation
   public final int type;
   public final Object target;

   public SliderAnimationListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   /**
    * Nothing else happens on cancel, but Android still calls onAnimationEnd after a cancel, so the
    * end actions also run for cancelled animations.
    */
   public void onAnimationCancel(Animator animator) {
      switch(this.type) {
      case 0:
         v_2.r(animator, "animator");
         return;
      default:
      }
   }

   public void onAnimationEnd(Animator animator) {
      switch(this.type) {
      case 0:
         v_2.r(animator, "animator");
         ((BaseSlider)this.target).o();
         return;
      case 1:
         ((View)this.target).setVisibility(4);
         return;
      default:
         BaseBindingFragment fragment = (VerificationFragment)this.target;
         fragment.getClass();
         // The six animators share one set, so the 600 ms duration and decelerating curve set
         // below apply to all of them and they start together.
         AnimatorSet set = new AnimatorSet();
         ViewBinding binding = fragment.binding;
         v_2.o(binding);
         // The image grows from half size to full size on both axes while it fades in from
         // transparent and turns one full rotation.
         ObjectAnimator scaleX = ObjectAnimator.ofFloat(((PreviewBinding)binding).previewImage, "scaleX", new float[]{0.5F, 1.0F});
         binding = fragment.binding;
         v_2.o(binding);
         ObjectAnimator scaleY = ObjectAnimator.ofFloat(((PreviewBinding)binding).previewImage, "scaleY", new float[]{0.5F, 1.0F});
         binding = fragment.binding;
         v_2.o(binding);
         ObjectAnimator imageAlpha = ObjectAnimator.ofFloat(((PreviewBinding)binding).previewImage, "alpha", new float[]{0.0F, 1.0F});
         binding = fragment.binding;
         v_2.o(binding);
         ObjectAnimator rotation = ObjectAnimator.ofFloat(((PreviewBinding)binding).previewImage, "rotation", new float[]{0.0F, 360.0F});
         binding = fragment.binding;
         v_2.o(binding);
         PreviewBinding textBinding = (PreviewBinding)binding;
         binding = fragment.binding;
         v_2.o(binding);
         CoordinatorLayout root = ((PreviewBinding)binding).root;
         v_2.q(root, "getRoot(...)");
         // The text moves vertically from the offset dpToPx gives for -20 on the root view to 1,
         // while it fades in from transparent.
         ObjectAnimator translationY = ObjectAnimator.ofFloat(textBinding.previewText, "translationY", new float[]{AtomicHelper.dpToPx(root, -20), 1.0F});
         binding = fragment.binding;
         v_2.o(binding);
         ObjectAnimator textAlpha = ObjectAnimator.ofFloat(((PreviewBinding)binding).previewText, "alpha", new float[]{-0.0F, 1.0F});
         set.playTogether(scaleX, scaleY, imageAlpha, rotation, translationY, textAlpha);
         set.setDuration(600L);
         set.setInterpolator(new DecelerateInterpolator());
         set.start();
      }
   }

   public void onAnimationRepeat(Animator animator) {
      switch(this.type) {
      case 0:
         v_2.r(animator, "animator");
         return;
      default:
      }
   }

   public void onAnimationStart(Animator animator) {
      switch(this.type) {
      case 0:
         v_2.r(animator, "animator");
         return;
      default:
      }
   }
}
