/*
 * List entry for a section header: it reports DataItemType.Header and
 * ContentDataItemType.ContentHead, and never counts as selected.
 */
package app.content.ui;

import support.Checks;
import I4.DataItemType;
import I4.ListItem;

public final class HeaderItem implements ContentItem, ListItem {
    public final int sortIndex;
    public String title;

    // Bit 0 of flags selects the default title, bit 1 selects the -1 sort index.
    public HeaderItem(String title, int flags) {
        // The flag test runs before the null check, so with bit 0 set a null title is accepted and
        // replaced. For example, flags 3 gives "Title not set" and sort index -1.
        if ((flags & 1) != 0) {
            title = "Title not set";
        }
        Checks.checkNotNullParameter(title, "title");
        this.title = title;
        this.sortIndex = (flags & 2) != 0 ? -1 : 0;
    }

    @Override // I4.ListItem
    public final DataItemType getDataItemType() {
        return DataItemType.Header;
    }

    @Override // app.content.ui.ContentItem
    public final ContentDataItemType getContentDataItemType() {
        return ContentDataItemType.ContentHead;
    }

    @Override // I4.ListItem
    public final boolean isSelected() {
        return false;
    }
}
