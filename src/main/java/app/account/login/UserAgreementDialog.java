/*
 * Bottom-anchored dialog that shows a prebuilt spannable message with two buttons. onCreate hands
 * off to setUpDialog, which inflates the layout, checks that each required child view exists and
 * stores a binding. It then sizes and places the window from the screen width and installs the
 * message text and button listeners. Both buttons use AgreementClickListener, which calls back
 * into dismissAndRelease and, for the cancel button, the optional dismissCallback. setUpDialog
 * sets the binding and dismissal clears it.
 */
package app.account.login;

import app.callback.AppContextNotInitializedException;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import views.ViewFinder;

import binding.DialogUserAgreementLayoutBinding;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import zone.xinzhi.app.R;
import zone.xinzhi.app.account.LoginActivity;

public final class UserAgreementDialog extends AppCompatDialog {
    /**
     * Optional action, assigned from outside this class; the cancel button's listener runs it
     * after the dialog is dismissed.
     */
    public Function0 dismissCallback;
    /**
     * Gravity applied to the window; 80 selects full width and the bottom enter/exit animation in
     * setUpDialog.
     */
    public final int gravity = 80;
    public final int windowHeight = -2;

    /**
     * Text shown in the message view; its clickable spans react to taps only because setUpDialog
     * installs LinkMovementMethod.
     */
    public final SpannableStringBuilder message;
    public DialogUserAgreementLayoutBinding binding;

    public UserAgreementDialog(LoginActivity loginActivity, SpannableStringBuilder spannableStringBuilder) {
        super(loginActivity, 0);
        this.message = spannableStringBuilder;
    }

    /**
     * Calls super.dismiss() directly, so the overridden dismiss() can route here without
     * recursing, and then drops the binding field.
     */
    public final void dismissAndRelease() {
        super.dismiss();
        this.binding = null;
    }

    @Override
    public final void dismiss() {
        dismissAndRelease();
    }

    public final void setUpDialog(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_user_agreement_layout, null, false);
        // i is set to each id just before its lookup, so the exception at the end names the first
        // required view that was missing.
        int i = R.id.btnCancel;
        AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.findChildViewById(inflate, R.id.btnCancel);
        if (appCompatButton != null) {
            i = R.id.btnExit;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewFinder.findChildViewById(inflate, R.id.btnExit);
            if (appCompatButton2 != null) {
                i = R.id.icon;
                // icon, ivClose and tvTitle are only checked for presence; the binding keeps just
                // the root, both buttons and the message view.
                if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.icon)) != null) {
                    i = R.id.ivClose;
                    if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.ivClose)) != null) {
                        i = R.id.message;
                        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.message);
                        if (textView != null) {
                            i = R.id.tvTitle;
                            if (((TextView) ViewFinder.findChildViewById(inflate, R.id.tvTitle)) != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                this.binding = new DialogUserAgreementLayoutBinding(constraintLayout, appCompatButton, appCompatButton2, textView);
                                setContentView(constraintLayout);
                                // Outside touches leave the dialog open.
                                setCanceledOnTouchOutside(false);
                                Window window = getWindow();
                                if (window != null) {
                                    WindowManager.LayoutParams attributes = window.getAttributes();
                                    Context appContext = ViewFinder.appContext;
                                    // Width comes from the application context's display metrics,
                                    // so setup throws if ViewFinder.appContext has not been set.
                                    if (appContext == null) {
                                        throw new AppContextNotInitializedException("AppContext must be initialized before accessing the context.");
                                    }
                                    int i3 = appContext.getResources().getDisplayMetrics().widthPixels;
                                    // For example, a 1080 px wide display gives width 1080 with
                                    // gravity 80 and 864 (1080 × 0.8, truncated) with any other
                                    // gravity.
                                    int i4 = this.gravity;
                                    // Bottom dialogs span the full width, others take 80% of it.
                                    attributes.width = i4 != 80 ? (int) (((double) i3) * 0.8d) : i3;
                                    attributes.height = this.windowHeight;
                                    attributes.gravity = i4;
                                    window.setAttributes(attributes);
                                    window.setBackgroundDrawableResource(R.drawable.shape_common_bg);
                                }
                                if (this.gravity == 80) {
                                    Window window2 = getWindow();
                                    WindowManager.LayoutParams attributes2 = window2 != null ? window2.getAttributes() : null;
                                    if (attributes2 != null) {
                                        attributes2.windowAnimations = R.style.dialog_bottom_enter_exit_animation_style;
                                    }
                                }
                                DialogUserAgreementLayoutBinding messageBinding = this.binding;
                                Intrinsics.checkNotNull(messageBinding);
                                // LinkMovementMethod routes taps to the ClickableSpans in the
                                // message; without it AgreementSpan.onClick would not fire.
                                messageBinding.message.setMovementMethod(LinkMovementMethod.getInstance());
                                messageBinding.message.setText(this.message);
                                messageBinding.message.setHighlightColor(0);
                                DialogUserAgreementLayoutBinding exitBinding = this.binding;
                                Intrinsics.checkNotNull(exitBinding);
                                exitBinding.btnExit.setOnClickListener(new AgreementClickListener(this, 0));
                                DialogUserAgreementLayoutBinding cancelBinding = this.binding;
                                Intrinsics.checkNotNull(cancelBinding);
                                cancelBinding.btnCancel.setOnClickListener(new AgreementClickListener(this, 1));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child lookup returns null; the message carries the resource
        // name of the id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // All setup, including super.onCreate, runs in setUpDialog.
        setUpDialog(bundle);
    }
}
