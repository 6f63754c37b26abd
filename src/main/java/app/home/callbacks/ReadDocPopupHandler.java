/*
 * One-argument callback for a PopupWindow. The default mode registers a mode-0 copy for a Result's
 * success and ActionCallback.noOpStringAction for its failure. Mode 0 shows a fixed toast and
 * dismisses the window.
 */
package app.home.callbacks;

import android.widget.PopupWindow;

import app.network.Result;
import app.ui.ToastHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import zone.xinzhi.app.HomeActivity;
import zone.xinzhi.app.home.data.ReadDocItem;

public final class ReadDocPopupHandler extends Lambda implements Function1 {

    public final int mode;
    public final HomeActivity activity;
    public final PopupWindow window;

    public ReadDocPopupHandler(final HomeActivity activity, final PopupWindow window, final int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
        this.window = window;
    }

    @Override
    public final Object invoke(Object item) {
        final Unit noOpAction = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                final ReadDocItem readDocItem = (ReadDocItem) item;
                Intrinsics.checkNotNullParameter(readDocItem, "it");
                final ToastHelper instance = ToastHelper.INSTANCE;
                // The ReadDocItem is null-checked, but its content does not affect the message.
                final String message = activity.getString(2131820941);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                ToastHelper.showToastWithIcon(-1, message, -1);
                // Dismissed only on success; on failure the no-op handler leaves the window open.
                this.window.dismiss();
                return noOpAction;
            default:
                // Reached by every mode except 0, so the item must be a Result.
                final Result result = (Result) item;
                result.handleSuccess(new ReadDocPopupHandler(this.activity, this.window, 0));
                result.handleFailure(ActionCallback.noOpStringAction);
                break;
        }
        return noOpAction;
    }
}
