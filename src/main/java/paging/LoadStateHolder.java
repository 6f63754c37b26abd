package paging;

import I4.DataItemType;
import I4.ListItem;

import app.content.ui.ContentDataItemType;
import app.content.ui.ContentItem;

/**
 * The load-more footer row of a paged list; it stays the last item and shows [state].
 */
public final class LoadStateHolder implements ListItem, ContentItem {
    public LoadState state = LoadState.Ready;

    @Override
    public DataItemType getDataItemType() {
        return DataItemType.Bottom;
    }

    @Override
    public ContentDataItemType getContentDataItemType() {
        return ContentDataItemType.Bottom;
    }

    @Override
    public boolean isSelected() {
        return false;
    }
}
