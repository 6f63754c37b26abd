/*
 * A list entry that reports its data item type and its selected flag.
 */
package app.content.ui;

public interface ContentItem {
    ContentDataItemType getContentDataItemType();

    boolean isSelected();
}
