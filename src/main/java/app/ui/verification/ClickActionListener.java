/*
 * Handles the two buttons of VerificationFragment. Action 0 dismisses the fragment. Any other
 * action either finishes when the user is subscribed or starts background work.
 */
package app.ui.verification;

import kotlin.jvm.internal.Intrinsics;

import binding.PreviewBinding;

import androidx.viewbinding.ViewBinding;

import anim.ButtonAnimator;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Q_2;

import app.result.ResultExtensionsKt;

import zone.xinzhi.app.ui.subscription.list.SubListActivity;

public final class ClickActionListener implements View.OnClickListener {

    /**
     * 0 selects the dismiss behaviour; every other value selects the action behaviour.
     */
    public final int clickAction;
    public final VerificationFragment owner;

    public ClickActionListener(VerificationFragment owner, int clickAction) {
        this.clickAction = clickAction;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (clickAction) {
            case 0: {
                int i2 = VerificationFragment.NONE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.dismiss();
                break;
            }
            default: {
                int i2 = VerificationFragment.NONE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Once subscribed, the button dismisses the fragment. If showSubscriptionOnSuccess
                // is set and a context is still available, it also opens SubListActivity.
                if (owner.isSubscribed) {
                    owner.dismiss();
                    if (owner.showSubscriptionOnSuccess) {
                        Context contextJ = owner.getContext();
                        if (contextJ != null) {
                            Intent intent = new Intent(contextJ, SubListActivity.class);
                            contextJ.startActivity(intent);
                        }
                    }
                } else {
                    // Otherwise the back button, action button and code field are disabled, the
                    // button animates and the spinner shows before the work is handed to runOnIo.
                    // setButtonsEnabled(false) leaves submitCard following the code length.
                    owner.setButtonsEnabled(false);
                    ViewBinding binding = owner.binding;
                    Intrinsics.checkNotNull(binding);
                    ButtonAnimator.animate(((PreviewBinding) binding).actionButton, null);
                    ViewBinding binding2 = owner.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((PreviewBinding) binding2).spinner.setVisibility(0);
                    ResultExtensionsKt.runOnIo(new Q_2(owner, 21));
                }
                break;
            }
        }

    }
}
