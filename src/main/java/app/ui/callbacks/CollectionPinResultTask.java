/*
 * UI-side end of a pin toggle, run after CollectionPinTask has the server result. A failed request
 * shows the error message. A success whose data is false shows the same message with an "S:"
 * prefix. Only a true result updates the bean's pin flag, calls the holder's onPinSuccess with the
 * captured position and bean, and shows the success text.
 */
package app.ui.callbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import reflect.internal.LambdaBase;

import app.result.DataResult;

import app.ui.ToastHelper;

import kotlin.Unit;

import zone.xinzhi.app.model.collection.list.CollectionListItemBean;

public final class CollectionPinResultTask extends LambdaBase implements Function0 {
    public final DataResult result;
    public final String message;
    public final CollectionListItemViewHolder item;
    public final CollectionListItemBean bean;
    public final boolean pinned;
    /**
     * The adapter position read when the menu item was clicked, not the holder's current one.
     */
    public final int position;
    public final String successMessage;

    public CollectionPinResultTask(DataResult dataResult, String str, CollectionListItemViewHolder collectionListItemViewHolder, CollectionListItemBean bean, boolean pinned, int position, String str2) {
        super(0);
        this.result = dataResult;
        this.message = str;
        this.item = collectionListItemViewHolder;
        this.bean = bean;
        this.pinned = pinned;
        this.position = position;
        this.successMessage = str2;
    }

    @Override
    public final Object invoke() {
        DataResult dataResult = this.result;
        if (dataResult.isFailure()) {
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            ToastHelper.showErrorText(this.message);
        } else {
            Object obj = dataResult.data;
            // A successful result must carry non-null data; null throws instead of being treated
            // as false.
            Intrinsics.checkNotNull(obj);
            if (!((Boolean) obj).booleanValue()) {
                ToastHelper toastHelper2 = ToastHelper.INSTANCE;
                ToastHelper.showErrorText("S:" + this.message);
            } else {
                CollectionListItemViewHolder collectionListItemViewHolder = this.item;
                // The bean changes only after the server confirms, so a failed toggle leaves its
                // pin flag as it was.
                this.bean.setPin(this.pinned);
                collectionListItemViewHolder.onPinSuccess.invoke(Integer.valueOf(this.position), this.bean);
                ToastHelper toastHelper3 = ToastHelper.INSTANCE;
                ToastHelper.showSuccessText(this.successMessage);
            }
        }
        return Unit.INSTANCE;
    }
}
