/*
 * Runs on the holder's handler after IntegrationSyncAction and does something only when the
 * server's Boolean is true; a false result shows nothing and calls nothing. In either type the
 * row's bean must be initialized, because the platform passed to the callback is read from it.
 */
package app.integration;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import reflect.internal.LambdaBase;

import app.ui.ToastHelper;

import zone.xinzhi.app.model.integration.IntegrationItemBean;

/**
 * Reports the outcome of an unbind (type 0) or retry (other types) request to the holder's callbacks.
 */
public final class IntegrationUnbindResultAction extends LambdaBase implements Function0 {
    public final int type;

    /**
     * The server's Boolean for either request; false skips all feedback.
     */
    public final boolean unbound;
    public final IntegrationItemHolder owner;

    public IntegrationUnbindResultAction(boolean unbound, IntegrationItemHolder owner, int type) {
        super(0);
        this.type = type;
        this.unbound = unbound;
        this.owner = owner;
    }

    public final void handleResult() {
        int k = type;
        IntegrationItemHolder owner = this.owner;
        boolean unbound = this.unbound;
        switch (k) {
            case 0:
                if (unbound) {
                    // The message is shown before the callback runs.
                    ToastHelper.INSTANCE.showPlainText("已解绑");
                    Function1 unbindSuccess = owner.unbindSuccess;
                    IntegrationItemBean bean = owner.bean;
                    // If bean was never set, an uninitialized property exception is thrown.
                    if (bean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bean");
                        throw null;
                    }
                    unbindSuccess.invoke(bean.getPlatform());
                }
                break;
            default:
                if (unbound) {
                    Function1 retrySuccess = owner.retrySuccess;
                    IntegrationItemBean bean = owner.bean;
                    if (bean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bean");
                        throw null;
                    }
                    retrySuccess.invoke(bean.getPlatform());
                }
                break;
        }
    }

    @Override
    public final Object invoke() {
        Unit it = Unit.INSTANCE;
        switch (type) {
            case 0: {
                handleResult();
                break;
            }
            default: {
                handleResult();
                break;
            }
        }
        return it;
    }
}
