/*
 * One-argument Kotlin function used as a click action, with behaviour chosen by kind. Kind 0
 * passes the chosen mailbox bean and the owning screen to a DispatchTask of kind 26 and runs that
 * task through runOnIo. Any other kind ignores the clicked view apart from a null check and shows
 * a new CreateMailBoxFragment on the owner FragmentManager. Either path returns Unit.
 */
package app.ui.mail;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.dispatch.DispatchTask;

import app.cynevia.CreateMailBoxFragment;

import app.result.ResultExtensionsKt;

import zone.xinzhi.app.model.sub.MailBoxBean;

/**
 * kind 0 expects a MailBoxBean argument with a ScreenCallbacks owner. Any other kind expects the
 * clicked View with a FragmentManager owner. A mismatched pair throws ClassCastException.
 */
public final class ItemClickHandler extends Lambda implements Function1 {

    public ItemClickHandler(Object owner, int kind) {
        // The arity of 1 matches invoke taking one argument.
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    public final int kind;
    public final Object owner;

    @Override
    public Object invoke(Object it) {
        Unit result = Unit.INSTANCE;
        int kind = this.kind;
        Object o = this.owner;
        switch (kind) {
            case 0:
                MailBoxBean mailBoxBean = (MailBoxBean)it;
                Intrinsics.checkNotNullParameter(mailBoxBean, "it");
                ScreenCallbacks mailListFragment = (ScreenCallbacks)o;
                int requestCode = ScreenCallbacks.requestCode;
                // Calling getClass is only a null check on the owner before it is used.
                mailListFragment.getClass();
                ResultExtensionsKt.runOnIo(new DispatchTask(mailListFragment, 26, mailBoxBean));
                return result;
            default:
                Intrinsics.checkNotNullParameter((View)it, "it");
                // The empty tag means the dialog cannot be found later by a useful tag name.
                new CreateMailBoxFragment(0).show((FragmentManager)o, "");
                return result;
        }
    }
}
