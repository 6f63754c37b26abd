package flomo;

import app.ui.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs on the main thread after Flomo was bound and its first sync was asked for (kind 0):
 * {@code initialized} is the server's answer to the sync request.
 */
public final class FlomoBindCallback implements Function0<Object> {
    public final boolean initialized;
    public final FlomoLoginDialog dialog;
    public final int kind;

    public FlomoBindCallback(boolean initialized, FlomoLoginDialog dialog, int kind) {
        this.initialized = initialized;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (initialized) {
            ToastHelper.INSTANCE.showPlainText("绑定成功");
            Function1 listener = dialog.listener;
            if (listener != null) {
                listener.invoke("FLOMO");
            }
            dialog.dismissAllowingStateLoss();
        } else {
            ToastHelper.showWarningText("同步启动失败");
        }
        return Unit.INSTANCE;
    }
}
