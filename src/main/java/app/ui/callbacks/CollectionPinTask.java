/*
 * Background half of the pin toggle. It sends the requested pin state for the row's collection id
 * to the repository API, wraps the response in a DataResult and posts a CollectionPinResultTask
 * through the holder. The position, bean and both messages are passed along unchanged, so the UI
 * task can report and apply the outcome.
 */
package app.ui.callbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import reflect.internal.LambdaBase;

import repository.CollectionRepository;

import app.result.DataResult;
import app.result.ResultExtensionsKt;

import kotlin.Unit;

import zone.xinzhi.app.model.collection.list.CollectionListItemBean;
import zone.xinzhi.app.model.collection.list.CollectionPinBean;

public final class CollectionPinTask extends LambdaBase implements Function0 {
    public final CollectionListItemViewHolder item;
    public final CollectionListItemBean bean;
    public final boolean pinned;
    public final String message;
    public final int position;
    public final String successMessage;

    public CollectionPinTask(CollectionListItemViewHolder collectionListItemViewHolder, boolean pinned, String str, int position, String str2) {
        super(0);
        this.item = collectionListItemViewHolder;
        // The bean is captured with the position, before the holder can be rebound; getBean()
        // throws if the holder was never bound.
        this.bean = collectionListItemViewHolder.getBean();
        this.pinned = pinned;
        this.message = str;
        this.position = position;
        this.successMessage = str2;
    }

    @Override
    public final Object invoke() {
        CollectionListItemViewHolder collectionListItemViewHolder = this.item;
        CollectionRepository collectionRepository = collectionListItemViewHolder.repository;
        // The id comes from the bean captured at construction, not from whatever bean the holder
        // has now.
        String id = this.bean.getId();
        // getClass() only null-checks the repository; the API itself is reached statically.
        collectionRepository.getClass();
        Intrinsics.checkNotNullParameter(id, "collectionId");
        // The request body pairs the id with the new state, for example (id, true) to pin.
        DataResult result = ResultExtensionsKt.toDataResult(CollectionRepository.api().pinCollection(new CollectionPinBean(id, this.pinned)));
        int position = this.position;
        String str = this.successMessage;
        String str2 = this.message;
        CollectionListItemViewHolder collectionListItemViewHolder2 = this.item;
        // The same holder is both the post target and the result task's holder, so the bean update
        // and toasts run in the posted task rather than here.
        ResultExtensionsKt.postToHandler(collectionListItemViewHolder2, new CollectionPinResultTask(result, str2, collectionListItemViewHolder2, this.bean, this.pinned, position, str));
        return Unit.INSTANCE;
    }
}
