/*
 * Binds one integration entry to a list row and handles that row's popup menu. The constructor
 * resolves eight required child views into a binding, throwing with the resource name of the first
 * missing one, and attaches click handlers to two of them. bind stores the bean and fills in the
 * icon, title, description, retry marker and status image. It also starts or stops a repeating
 * rotation depending on the status. onMenuItemClick starts a background task, opens QrActivity for
 * login, or shows an unbind confirmation that reads the bean stored by bind, so bind must run
 * before that menu entry is used.
 */
package app.integration;

import I4.HomeItemView;

import I4.ListItem;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.home.callback.DismissDialogListener;

import app.net.api.IntegrationApi;

import app.result.ResultExtensionsKt;

import binding.StatsCardsBinding;

import dialog.ConfirmClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function1;

import app.util.UiUtils;

import androidx.appcompat.widget.PopupMenu;

import recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;

import views.ViewFinder;

import zone.xinzhi.app.model.integration.IntegrationItemBean;
import zone.xinzhi.app.ui.integration.obsidian.QrActivity;

public final class IntegrationItemHolder extends BaseViewHolder implements HomeItemView, PopupMenu.OnMenuItemClickListener {
   public static final int $stable = 0;
   /**
    * Holds the currently running rotation, if any, so that a later bind of this recycled row can
    * cancel and end it before anything else happens.
    */
   public ObjectAnimator iconAnimator;
   /**
    * Set by bind; each later read checks it and throws an uninitialized-property exception while
    * it is still null.
    */
   public IntegrationItemBean bean;
   public final IntegrationApi api;
   public final Function1 unbindSuccess;
   public final Function1 retrySuccess;
   public final StatsCardsBinding binding;

   public IntegrationItemHolder(View view, IntegrationApi api, Function1 onUnbindSuccess, Function1 onRetrySuccess) {
      super(view);
      Intrinsics.checkNotNullParameter(api, "api");
      Intrinsics.checkNotNullParameter(onUnbindSuccess, "onUnbindSuccess");
      Intrinsics.checkNotNullParameter(onRetrySuccess, "onRetrySuccess");
      this.api = api;
      this.unbindSuccess = onUnbindSuccess;
      this.retrySuccess = onRetrySuccess;
      // Each child view is looked up in turn; the id of the first missing one is reported
      int missingId = 2131230897;
      ConstraintLayout firstLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131230897);
      if (firstLayout != null) {
         missingId = 2131230921;
         ConstraintLayout secondLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131230921);
         if (secondLayout != null) {
            missingId = 2131231176;
            ImageView firstImage = (ImageView) ViewFinder.findChildViewById(view, 2131231176);
            if (firstImage != null) {
               missingId = 2131231187;
               ImageView secondImage = (ImageView) ViewFinder.findChildViewById(view, 2131231187);
               if (secondImage != null) {
                  missingId = 2131231201;
                  ImageView thirdImage = (ImageView) ViewFinder.findChildViewById(view, 2131231201);
                  if (thirdImage != null) {
                     missingId = 2131231601;
                     TextView firstText = (TextView) ViewFinder.findChildViewById(view, 2131231601);
                     if (firstText != null) {
                        missingId = 2131231615;
                        TextView secondText = (TextView) ViewFinder.findChildViewById(view, 2131231615);
                        if (secondText != null) {
                           missingId = 2131231622;
                           TextView thirdText = (TextView) ViewFinder.findChildViewById(view, 2131231622);
                           if (thirdText != null) {
                              this.binding = new StatsCardsBinding((FrameLayout) view, firstLayout, secondLayout,
                                    firstImage, secondImage, thirdImage, firstText, secondText, thirdText);
                              // Only these two views get click handlers, each wrapping this holder
                              // with a different mode number, 0 and 1.
                              ViewUtils.setClickListener(secondImage, new IntegrationMenuClick(this, 0));
                              ViewUtils.setClickListener(firstText, new IntegrationMenuClick(this, 1));
                              return;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // This point is reached only when a lookup returned null. At that moment missingId holds the
      // id that failed, because it is set just before each lookup.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void bind(ListItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // The item must be an IntegrationItemBean; any other ListItem fails here with
      // ClassCastException.
      this.bean = (IntegrationItemBean) item;
      StatsCardsBinding binding = this.binding;
      ImageView icon = binding.image;
      Intrinsics.checkNotNullExpressionValue(icon, "ivIcon");
      IntegrationItemBean current = this.bean;
      // The item was checked non-null and assigned just above, so this check and the repeated ones
      // below cannot throw inside bind.
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bean");
         throw null;
      }

      UiUtils.loadImage(icon, current.getIcon(), true);
      current = this.bean;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bean");
         throw null;
      }

      String title = current.getTitle();
      binding.detailText.setText(title);
      current = this.bean;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bean");
         throw null;
      }

      String desc = current.getDesc();
      binding.subtitleText.setText(desc);
      current = this.bean;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bean");
         throw null;
      }

      // Comparing with Boolean.TRUE makes a null retry flag count as false, which hides the retry
      // view.
      boolean retry = Intrinsics.areEqual(current.getRetry(), Boolean.TRUE);
      View retryView = binding.titleText;
      if (retry) {
         retryView.setVisibility(View.VISIBLE);
      } else {
         retryView.setVisibility(View.GONE);
      }

      current = this.bean;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("bean");
         throw null;
      }

      Integer status = current.getStatus();
      View statusView = binding.trailingView;
      ((ImageView) statusView)
            .setImageResource(status == null || status.intValue() != 1
            ? status == null || status.intValue() != 2 ? 2131165523 : 2131165524 : 2131165522);
      // For any status but 2, a previous rotation is cancelled, ended and dropped, and the icon's
      // rotation is reset to 0 so the row does not keep a leftover angle.
      if (status == null || status.intValue() != 2) {
         Animator animator = this.iconAnimator;
         if (animator != null) {
            animator.cancel();
         }

         animator = this.iconAnimator;
         if (animator != null) {
            animator.end();
         }

         this.iconAnimator = null;
         binding.image.setRotation(0.0F);
      } else {
         // The previous animator is stopped first, so at most one rotation is tracked per row even
         // when bind runs repeatedly with status 2.
         Animator previous = this.iconAnimator;
         if (previous != null) {
            previous.cancel();
         }

         previous = this.iconAnimator;
         if (previous != null) {
            previous.end();
         }

         this.iconAnimator = null;
         binding.image.setRotation(0.0F);
         // Status 2 spins the status icon endlessly
         ObjectAnimator animator = ObjectAnimator.ofFloat((ImageView) statusView, "rotation", new float[]{0.0F, 360.0F});
         // One full turn takes 1000 ms. A repeat count of -1 is ValueAnimator.INFINITE and repeat
         // mode 1 is RESTART, and a null interpolator gives linear timing, so the icon spins at a
         // constant speed until it is cancelled.
         animator.setDuration(1000L);
         animator.setRepeatCount(-1);
         animator.setInterpolator(null);
         animator.setRepeatMode(1);
         animator.start();
         this.iconAnimator = animator;
      }
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      // A null item is reported as handled without doing anything.
      if (item == null) {
         return true;
      }

      int itemId = item.getItemId();
      View itemView = this.itemView;
      switch (itemId) {
         case 2131230789:
            ResultExtensionsKt.runOnIo(IntegrationBackgroundTask.INSTANCE);
            break;
         case 2131230790: {
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            Intent intent = new Intent(context, QrActivity.class);
            // The QR screen is opened with isLogin set to true.
            intent.putExtra("isLogin", true);
            context.startActivity(intent);
            break;
         }
         case 2131230796: {
            Context context = itemView.getContext();
            // Without a context no dialog can be built, so the unbind confirmation is skipped.
            if (context == null) {
               break;
            }

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 2131886744);
            builder.setTitle(2131820612);
            IntegrationItemBean current = this.bean;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("bean");
               throw null;
            }

            // The dialog message is a fixed prefix followed by the bean's platform.
            builder.setMessage("解除绑定 " + current.getPlatform());
            builder.setNegativeButton(2131820595, new DismissDialogListener(14));
            // The negative button just dismisses the dialog, while the positive button hands this
            // holder to ConfirmClickListener with mode 7.
            builder.setPositiveButton(android.R.string.ok, new ConfirmClickListener(this, 7));
            builder.show();
            break;
         }
         default:
            break;
      }

      // Every id, known or not, returns true, so the menu event is always consumed.
      return true;
   }
}
