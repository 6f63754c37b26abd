/*
 * Background task that sends a new sort value for one collection to the repository API. It passes
 * the result, the bean and a fallback sort value to CollectionSortResultTask, which runs on the
 * activity. The value sent is sortValue; targetSortValue is the value written back to the bean if
 * the request fails.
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
import zone.xinzhi.app.model.collection.list.CollectionSortBean;
import zone.xinzhi.app.ui.collection.list.CollectionListActivity;

public final class CollectionSortTask extends LambdaBase implements Function0 {
    public final CollectionListActivity activity;
    public final CollectionListItemBean bean;
    public final double sortValue;
    public final double targetSortValue;

    public CollectionSortTask(CollectionListActivity collectionListActivity, CollectionListItemBean collectionListItemBean, double sortValue, double targetSortValue) {
        super(0);
        this.activity = collectionListActivity;
        this.bean = collectionListItemBean;
        this.sortValue = sortValue;
        this.targetSortValue = targetSortValue;
    }

    @Override
    public final Object invoke() {
        // The repository is read from the activity only for the null check below; the API call
        // itself is static.
        CollectionRepository collectionRepository = this.activity.repository;
        String id = this.bean.getId();
        collectionRepository.getClass();
        // A null id throws before any request is sent.
        Intrinsics.checkNotNullParameter(id, "collectionId");
        DataResult result = ResultExtensionsKt.toDataResult(CollectionRepository.api().sortCollections(new CollectionSortBean(id, this.sortValue)));
        CollectionListActivity collectionListActivity = this.activity;
        // The result task's sortValue field receives targetSortValue, which that task writes to
        // the bean on failure.
        CollectionSortResultTask collectionSortResultTask = new CollectionSortResultTask(collectionListActivity, result, this.bean, this.targetSortValue);
        ResultExtensionsKt.runOnActivity(collectionListActivity, collectionSortResultTask);
        return Unit.INSTANCE;
    }
}
