/*
 * Background task that fetches page 1 of the collection list and hands the result to the activity.
 * It calls the repository API with page 1 and the stored index, wraps the response as a
 * DataResult, and posts a CollectionUpdateTask of type 0 to run on the activity.
 */
package app.ui.callbacks;

import coroutine.context.AtomicHelper;

import kotlin.jvm.functions.Function0;

import reflect.internal.LambdaBase;

import repository.CollectionRepository;

import app.result.DataResult;
import app.result.ResultExtensionsKt;

import kotlin.Unit;

import zone.xinzhi.app.ui.collection.list.CollectionListActivity;

public final class CollectionListRefreshTask extends LambdaBase implements Function0 {
    public final CollectionListActivity activity;
    public final int index;

    public CollectionListRefreshTask(CollectionListActivity collectionListActivity, int index) {
        super(0);
        this.activity = collectionListActivity;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        CollectionListActivity activity = this.activity;
        // getClass() serves only as a null check on the repository.
        activity.repository.getClass();
        // The page is fixed at 1; the stored index is passed through as the third argument
        // unchanged.
        DataResult dataResult = ResultExtensionsKt.toDataResult(AtomicHelper.fetchPage(CollectionRepository.api(), 1, this.index));
        // Result handling is handed to runOnActivity rather than done in this task.
        ResultExtensionsKt.runOnActivity(activity, new CollectionUpdateTask(activity, dataResult, 0));
        return Unit.INSTANCE;
    }
}
