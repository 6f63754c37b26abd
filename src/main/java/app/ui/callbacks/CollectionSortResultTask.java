/*
 * UI-side end of a collection move. When the sort request failed, it shows an error toast with the
 * collection title and the error, then sets the bean's sort field to the value it was given. A
 * successful result does nothing here.
 */
package app.ui.callbacks;

import app.action.ParcelUtils;

import kotlin.jvm.functions.Function0;

import reflect.internal.LambdaBase;

import app.result.DataResult;

import app.ui.ToastHelper;

import kotlin.Unit;

import zone.xinzhi.app.model.collection.list.CollectionListItemBean;
import zone.xinzhi.app.ui.collection.list.CollectionListActivity;

public final class CollectionSortResultTask extends LambdaBase implements Function0 {
    public final double sortValue;
    public final DataResult result;
    public final CollectionListItemBean bean;
    public final CollectionListActivity activity;

    public CollectionSortResultTask(CollectionListActivity activity, DataResult result, CollectionListItemBean bean, double sortValue) {
        super(0);
        this.activity = activity;
        this.result = result;
        this.bean = bean;
        this.sortValue = sortValue;
    }

    @Override
    public final Object invoke() {
        // getClass() acts only as a null check on the activity.
        this.activity.getClass();
        DataResult result = this.result;
        if (result.isFailure()) {
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            // The message is the title, then " 移动失败:" ("move failed:"), then the result's error;
            // for example, a title "Work" and an error "timeout" give "Work 移动失败:timeout".
            ToastHelper.showErrorText(ParcelUtils.joinAsBuilder(this.bean.getTitle(), " 移动失败:").append(result.error).toString());
            // Restore the previous sort value after a failed move
            this.bean.setSort(this.sortValue);
        }
        return Unit.INSTANCE;
    }
}
