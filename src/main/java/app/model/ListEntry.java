package app.model;

/**
 * A row of a multi-type list.
 */
public interface ListEntry extends I4.ListItem {
}
