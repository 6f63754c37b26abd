package app.sort;

import zone.xinzhi.app.model.collection.list.CollectionListItemBean;

/**
 * Told when a dragged collection got a new sort value (previous value kept to undo a failure).
 */
public interface CollectionSortListener {
    void onSortChanged(CollectionListItemBean item, double previousSort, double newSort);
}
