/*
 * Shared one-argument callbacks whose fixed integer mode picks the action. Mode 0 only checks that
 * its String argument is not null. Mode 1 dismisses the DialogInterface it is given. Any other
 * mode checks a String and shows it with ToastHelper.showSuccessText. The static initializer
 * creates one instance each for modes 0, 1 and 2, and every call returns Unit.INSTANCE.
 */
package app.home.callbacks;

import android.content.DialogInterface;

import app.ui.ToastHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActionCallback extends Lambda implements Function1 {

    public static final ActionCallback noOpStringAction;
    public static final ActionCallback dismissAction;
    /**
     * Mode 2 falls to the default branch, so a failure message handed to it appears as a success
     * toast.
     */
    public static final ActionCallback showStringAction;
    public final int mode;

    public ActionCallback(final int mode) {
        super(1);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object item) {
        // The item is cast by mode, so a String sent to the dialog mode, or a dialog sent to a
        // String mode, throws ClassCastException.
        final Unit noOpAction = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                final String message = (String) item;
                switch (this.mode) {
                    case 0:
                        Intrinsics.checkNotNullParameter(message, "it");
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(message, "it");
                        ToastHelper.showSuccessText(message);
                        break;
                }
                return noOpAction;
            case 1:
                final DialogInterface dialogInterface = (DialogInterface) item;
                Intrinsics.checkNotNullParameter(dialogInterface, "it");
                dialogInterface.dismiss();
                break;
            default:
                final String message2 = (String) item;
                switch (this.mode) {
                    case 0:
                        Intrinsics.checkNotNullParameter(message2, "it");
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(message2, "it");
                        ToastHelper.showSuccessText(message2);
                        break;
                }
                return noOpAction;
        }
        return noOpAction;
    }

    static {
        noOpStringAction = new ActionCallback(0);
        dismissAction = new ActionCallback(1);
        showStringAction = new ActionCallback(2);
    }
}
