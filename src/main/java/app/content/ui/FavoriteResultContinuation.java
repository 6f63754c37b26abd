/*
 * UI-side follow-up to a ContentActionContinuation, run through runOnFragmentActivity with the
 * Boolean outcome of an archive, delete or cancel-archive call. When success is false, nothing
 * happens. When it is true, the class passes a mode-specific string to ToastHelper.showError and
 * removes the bean from the fragment's list through ContentListFragment.removeItem.
 */
package app.content.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ui.ToastHelper;

import zone.xinzhi.app.R;
import zone.xinzhi.app.model.common.content.ContentBean;

public final class FavoriteResultContinuation extends Lambda implements Function0 {
    public final int mode;
    public final boolean success;
    public final ContentListFragment owner;
    public final ContentBean bean;

    public FavoriteResultContinuation(boolean success, ContentListFragment contentListFragment, ContentBean contentBean, int mode) {
        super(0);
        this.mode = mode;
        this.success = success;
        this.owner = contentListFragment;
        this.bean = contentBean;
    }

    public final void perform() {
        int mode = this.mode;
        ContentBean contentBean = this.bean;
        ContentListFragment contentListFragment = this.owner;
        boolean success = this.success;
        switch (mode) {
            // Mode 0 (archive) removes the row only when the fragment's isRefreshEnabled is true;
            // otherwise the archived item stays in the list after the message.
            case 0:
                if (success) {
                    ToastHelper toastHelper = ToastHelper.INSTANCE;
                    ToastHelper.showError(R.string.text_archive_success);
                    if (contentListFragment.isRefreshEnabled()) {
                        ContentListFragment.removeItem(contentListFragment, contentBean);
                    }
                }
                break;
            case 1:
                if (success) {
                    ToastHelper toastHelper2 = ToastHelper.INSTANCE;
                    ToastHelper.showError(R.string.text_delete_success);
                    ContentListFragment.removeItem(contentListFragment, contentBean);
                }
                break;
            // Any mode other than 0 and 1, such as the cancel-archive mode 2, uses the generic
            // success string and always removes the row.
            default:
                if (success) {
                    ToastHelper toastHelper3 = ToastHelper.INSTANCE;
                    ToastHelper.showError(R.string.msg_operate_success);
                    ContentListFragment.removeItem(contentListFragment, contentBean);
                }
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}
