package items;

import I4.DataItemType;
import I4.ListItem;

/**
 * The divider row between the pinned tags and the other tags of the tag list.
 */
public final class DividerItem implements ListItem {
    @Override
    public DataItemType getDataItemType() {
        return DataItemType.ListEnd;
    }
}
