package app.content.ui;

/**
 * Kinds of rows in a content list. The list adapter maps the ordinal to the card layout
 * (0 plain, 1 card, 2 note detail, 3 collections are refused), so the order is fixed.
 */
public enum ContentDataItemType {
    Unknow,
    SuperLink,
    SuperRichText,
    Collection,
    ContentHead,
    Bottom,
    CollectionListItemLite
}
