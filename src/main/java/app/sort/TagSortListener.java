package app.sort;

import zone.xinzhi.app.model.tag.TagBean;

/**
 * Told when a dragged tag got a new sort value (item.sort); previousSort undoes a failure.
 */
public interface TagSortListener {
    void onSortChanged(TagBean item, double previousSort);
}
