/*
 * Shows a code entry screen backed by PreviewBinding. createBinding inflates the layout and checks
 * every required view. onViewCreated wires the back and action buttons to ClickActionListener,
 * starts the spinner and watches the code field. The fields isSubscribed,
 * showSubscriptionOnSuccess and scaleStart are read by the click and animation listeners.
 * setButtonsEnabled toggles input while work runs.
 */
package app.ui.verification;

import lazy.LazyValue;

import kotlin.jvm.internal.Intrinsics;

import binding.PreviewBinding;

import androidx.viewbinding.ViewBinding;

import base.BaseBindingFragment;

import input.CodeTextWatcher;

import views.ViewFinder;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class VerificationFragment extends BaseBindingFragment<PreviewBinding> {

    public static final int NONE = 0;
    /**
     * Holds the SubscribeApi supplier from ServiceSupplierHolder.INSTANCE, wrapped in a LazyValue.
     */
    public final LazyValue adapter;
    /**
     * Starts false; ClickActionListener dismisses the fragment from the action button only when it
     * is true.
     */
    public boolean isSubscribed;
    /**
     * When true and isSubscribed is set, the action button also opens SubListActivity after
     * dismissing, if a context is available.
     */
    public final boolean showSubscriptionOnSuccess;
    /**
     * Start scale of the submit card in the reveal animation; fixed at 0.8 by the constructor.
     */
    public final float scaleStart;

    /**
     * The default constructor never opens the subscription list afterwards.
     */
    public VerificationFragment() {
        this(false);
    }

    public VerificationFragment(boolean showSubscriptionOnSuccess) {
        this.showSubscriptionOnSuccess = showSubscriptionOnSuccess;
        ServiceSupplierHolder adapter = ServiceSupplierHolder.INSTANCE;
        this.adapter = new LazyValue(adapter);
        this.scaleStart = 0.8f;
    }

    @Override // sheet.BaseBindingFragment
    public final ViewBinding createBinding() {
        // Inflated without a parent; the root must be a CoordinatorLayout or the cast at the end
        // fails.
        View inflate = getLayoutInflater().inflate(2131427420, null, false);
        int i5 = 2131230899;
        ConstraintLayout layout = (ConstraintLayout) ViewFinder.find(inflate, 2131230899);
        if (layout != null) {
            i5 = 2131230925;
            if ((ConstraintLayout) ViewFinder.find(inflate, 2131230925) != null) {
                i5 = 2131230963;
                CardView cardView = (CardView) ViewFinder.find(inflate, 2131230963);
                if (cardView != null) {
                    i5 = 2131230964;
                    CardView cardView2 = (CardView) ViewFinder.find(inflate, 2131230964);
                    if (cardView2 != null) {
                        i5 = 2131230965;
                        CardView cardView3 = (CardView) ViewFinder.find(inflate, 2131230965);
                        if (cardView3 != null) {
                            i5 = 2131231031;
                            EditText editText = (EditText) ViewFinder.find(inflate, 2131231031);
                            if (editText != null) {
                                i5 = 2131231156;
                                ImageView imageView = (ImageView) ViewFinder.find(inflate, 2131231156);
                                if (imageView != null) {
                                    i5 = 2131231162;
                                    ImageView imageView2 = (ImageView) ViewFinder.find(inflate, 2131231162);
                                    if (imageView2 != null) {
                                        i5 = 2131231170;
                                        ImageView imageView3 = (ImageView) ViewFinder.find(inflate, 2131231170);
                                        if (imageView3 != null) {
                                            i5 = 2131231174;
                                            if ((ImageView) ViewFinder.find(inflate, 2131231174) != null) {
                                                i5 = 2131231185;
                                                ImageView imageView4 = (ImageView) ViewFinder.find(inflate, 2131231185);
                                                if (imageView4 != null) {
                                                    i5 = 2131231200;
                                                    ImageView imageView5 = (ImageView) ViewFinder.find(inflate, 2131231200);
                                                    if (imageView5 != null) {
                                                        i5 = 2131231552;
                                                        TextView textView = (TextView) ViewFinder.find(inflate, 2131231552);
                                                        if (textView != null) {
                                                            i5 = 2131231613;
                                                            TextView textView2 = (TextView) ViewFinder.find(inflate, 2131231613);
                                                            if (textView2 != null) {
                                                                i5 = 2131231622;
                                                                TextView textView3 = (TextView) ViewFinder.find(inflate, 2131231622);
                                                                if (textView3 != null) {
                                                                    i5 = 2131231642;
                                                                    if (ViewFinder.find(inflate, 2131231642) != null) {
                                                                        // Argument order must match the PreviewBinding
                                                                        // constructor: root, the layout, three cards, the
                                                                        // edit text, five image views and three text views.
                                                                        return new PreviewBinding((CoordinatorLayout) inflate, layout, cardView, cardView2, cardView3, editText, imageView, imageView2, imageView3, imageView4, imageView5, textView, textView2, textView3);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored ID into a
        // readable name for the message.
        String resourceName = inflate.getResources().getResourceName(i5);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // sheet.BaseBindingFragment
    public final void onViewCreated() {
        PreviewBinding previewBinding = (PreviewBinding) binding;
        Intrinsics.checkNotNull(previewBinding);
        // The code field takes focus before any listener is attached.
        previewBinding.codeInput.requestFocus();
        PreviewBinding previewBinding2 = (PreviewBinding) binding;
        Intrinsics.checkNotNull(previewBinding2);
        previewBinding2.backButton.setOnClickListener(new ClickActionListener(this, 0));
        PreviewBinding previewBinding3 = (PreviewBinding) binding;
        Intrinsics.checkNotNull(previewBinding3);
        previewBinding3.actionButton.setEnabled(false);
        PreviewBinding previewBinding4 = (PreviewBinding) binding;
        Intrinsics.checkNotNull(previewBinding4);
        previewBinding4.actionButton.setOnClickListener(new ClickActionListener(this, 1));
        PreviewBinding previewBinding5 = (PreviewBinding) binding;
        Intrinsics.checkNotNull(previewBinding5);
        // Spins the spinner one full turn per second forever. Repeat count -1 is infinite, mode 1
        // restarts from 0 each turn, and a null interpolator gives a linear rate.
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(previewBinding5.spinner, "rotation", 0.0f, 360.0f);
        objectAnimatorOfFloat.setDuration(1000L);
        objectAnimatorOfFloat.setRepeatCount(-1);
        objectAnimatorOfFloat.setInterpolator(null);
        objectAnimatorOfFloat.setRepeatMode(1);
        objectAnimatorOfFloat.start();
        PreviewBinding previewBinding6 = (PreviewBinding) binding;
        Intrinsics.checkNotNull(previewBinding6);
        TextView etCode = previewBinding6.codeInput;
        Intrinsics.checkNotNullExpressionValue(etCode, "etCode");
        // CodeTextWatcher is attached to the code field with this fragment as its owner.
        etCode.addTextChangedListener(new CodeTextWatcher(this, 4));
    }

    /**
     * Toggles the back button, action button and code field together; the submit card instead
     * follows only the code length.
     */
    public final void setButtonsEnabled(boolean enable) {
        PreviewBinding previewBinding = (PreviewBinding) binding;
        Intrinsics.checkNotNull(previewBinding);
        previewBinding.backButton.setEnabled(enable);
        PreviewBinding previewBinding2 = (PreviewBinding) binding;
        Intrinsics.checkNotNull(previewBinding2);
        previewBinding2.actionButton.setEnabled(enable);
        PreviewBinding previewBinding3 = (PreviewBinding) binding;
        Intrinsics.checkNotNull(previewBinding3);
        previewBinding3.codeInput.setEnabled(enable);
        PreviewBinding previewBinding4 = (PreviewBinding) binding;
        Intrinsics.checkNotNull(previewBinding4);
        PreviewBinding previewBinding5 = (PreviewBinding) binding;
        Intrinsics.checkNotNull(previewBinding5);
        // For example, 31 characters disables the submit card and 32 or more enables it, whatever
        // value enable has.
        previewBinding4.submitCard.setEnabled(previewBinding5.codeInput.getText().length() >= 32);
    }
}
