package app.ui.paging;

import I4.DataItemType;
import I4.ListItem;

/**
 * The row between the pinned collections and the others in the collection list.
 */
public final class SeparatorItem implements ListItem {
    @Override
    public DataItemType getDataItemType() {
        return DataItemType.ListEnd;
    }
}
