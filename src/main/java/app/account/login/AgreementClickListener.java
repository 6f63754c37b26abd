/*
 * Click handler for the agreement dialog's buttons, chosen by kind. Kind 0 only dismisses the
 * owning dialog. Any other kind dismisses it and then runs the dialog's dismissCallback if one is
 * set.
 */
package app.account.login;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class AgreementClickListener implements View.OnClickListener {
    public final int kind;

    public final UserAgreementDialog owner;

    public AgreementClickListener(UserAgreementDialog userAgreementDialog, int i) {
        this.kind = i;
        this.owner = userAgreementDialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog attaches kind 0 to btnExit and kind 1 to btnCancel, so only cancel triggers
        // the callback.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.dismissAndRelease();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.owner.dismissAndRelease();
                Function0 action0 = this.owner.dismissCallback;
                if (action0 != null) {
                    action0.invoke();
                    return;
                }
                return;
        }
    }
}
