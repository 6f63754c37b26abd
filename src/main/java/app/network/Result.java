/*
 * Base class for the Success and Failure outcomes. Each handler fires only for its own subtype,
 * and handleFailure shows the message as a toast before passing it to the action.
 */
package app.network;

import kotlin.jvm.functions.Function1;

import app.ui.ToastHelper;

public abstract class Result {

    public final void handleFailure(Function1 action) {
        if (this instanceof Failure) {
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            String message = ((Failure) this).message;
            ToastHelper.showToastWithIcon(-1, message, -1);
            action.invoke(message);
        }
    }

    public final void handleSuccess(Function1 action) {
        if (this instanceof Success) {
            action.invoke(((Success) this).data);
        }
    }
}
