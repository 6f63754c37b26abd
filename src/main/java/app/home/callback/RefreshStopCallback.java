/*
 * Serves as the failure handler that ReadStorageBoxCallback registers on a storage-box Result. It
 * takes the failure message and only stops the swipe-refresh spinner of ReadStorageBoxActivity.
 * Case 0 is registered for list loads and 1 for ReadBoxResponse loads, but both branches in invoke
 * and stopRefreshing do the same thing. The message, page and noMoreData are left as they are.
 */
package app.home.callback;

import app.ui.base.BaseActivity;
import binding.ReadStorageBoxBinding;
import zone.xinzhi.app.home.page.ReadStorageBoxActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import reflect.internal.LambdaBase;

/**
 * Callback to stop the swipe refresh indicator.
 */
public final class RefreshStopCallback extends LambdaBase implements Function1 {

    public final int caseId;
    public final ReadStorageBoxActivity activity;

    public RefreshStopCallback(ReadStorageBoxActivity activity, int caseId) {
        super(1);
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unitValue = Unit.INSTANCE;
        switch (caseId) {
            case 0:
                // A payload that is not a String fails this cast with a ClassCastException.
                stopRefreshing((String) p1);
                return unitValue;
            default:
                stopRefreshing((String) p1);
                return unitValue;
        }
    }

    public final void stopRefreshing(String it) {
        int caseId = this.caseId;
        BaseActivity activity = this.activity;
        switch (caseId) {
            case 0:
                {
                    S2.v_2.r(it, "it");
                    // Only the spinner is touched, so a retry after this failure starts from the
                    // same page value.
                    androidx.viewbinding.ViewBinding vb = activity.binding;
                    S2.v_2.o(vb);
                    ((ReadStorageBoxBinding) vb).swipeRefresh.setRefreshing(false);
                    return;
                }
            default:
                {
                    S2.v_2.r(it, "it");
                    androidx.viewbinding.ViewBinding vb = activity.binding;
                    S2.v_2.o(vb);
                    ((ReadStorageBoxBinding) vb).swipeRefresh.setRefreshing(false);
                    return;
                }
        }
    }
}
