/*
 * Runnable posted by the unwrap helpers to show a DataResult's error text through
 * ToastHelper.showSuccessText. Both branches run the same steps; unwrapOnView passes mode 0 and
 * unwrapOnActivity passes 1.
 */
package app.result;

import S2.v_2;

import app.ui.ToastHelper;

public final class ResultUnwrapRunnable implements Runnable {
    public final int mode;
    public final DataResult result;

    public ResultUnwrapRunnable(DataResult dataResult, int i) {
        this.mode = i;
        this.result = dataResult;
    }

    @Override 
    public final void run() {
        switch (this.mode) {
            case 0:
                v_2.r(this.result, "$this_unwrap");
                ToastHelper instance = ToastHelper.INSTANCE;
                ToastHelper.showSuccessText(this.result.error);
                return;
            default:
                v_2.r(this.result, "$this_unwrap");
                ToastHelper instance2 = ToastHelper.INSTANCE;
                ToastHelper.showSuccessText(this.result.error);
                return;
        }
    }
}
