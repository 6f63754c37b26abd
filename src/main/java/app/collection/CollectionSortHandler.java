package app.collection;

import app.result.ResultExtensionsKt;
import app.sort.CollectionSortListener;
import app.ui.callbacks.CollectionSortTask;
import zone.xinzhi.app.model.collection.list.CollectionListItemBean;
import zone.xinzhi.app.ui.collection.list.CollectionListActivity;

/**
 * Sends a dragged collection's new sort value to the server (POST /api/note/container/sort); a
 * failure restores the previous value.
 */
public final class CollectionSortHandler implements CollectionSortListener {
    public final CollectionListActivity activity;

    public CollectionSortHandler(CollectionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSortChanged(CollectionListItemBean item, double previousSort, double newSort) {
        ResultExtensionsKt.runOnIo(new CollectionSortTask(activity, item, newSort, previousSort));
    }
}
