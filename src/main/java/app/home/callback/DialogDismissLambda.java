/*
 * Closes a stored dialog and shows the incoming message as a toast. Kind 0 dismisses before the
 * toast and any other kind shows the toast first, and invoke always returns Unit after handling
 * the message.
 */
package app.home.callback;

import android.content.DialogInterface;

import app.ui.ToastHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import reflect.internal.LambdaBase;

public final class DialogDismissLambda extends LambdaBase implements Function1 {

    @Override
    public final Object invoke(Object msg) {
        switch (kind) {
            case 0:
                handleMessage((String) msg);
                break;
            default:
                handleMessage((String) msg);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Expects a message string; both branches make the same two calls, and only their order
     * differs.
     */
    public final void handleMessage(String msg) {
        switch (kind) {
            case 0: {
                S2.v_2.r(msg, "msg");
                this.dialog.dismiss();
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                ToastHelper.showText(-1, msg, -1);
                break;
            }
            default: {
                S2.v_2.r(msg, "msg");
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                ToastHelper.showText(-1, msg, -1);
                this.dialog.dismiss();
                break;
            }
        }
    }

    /**
     * Supplied by the caller; this class only dismisses it.
     */
    public final DialogInterface dialog;
    public final int kind;

    public DialogDismissLambda(DialogInterface dialog, int kind) {
        super(1);
        this.kind = kind;
        this.dialog = dialog;
    }
}
