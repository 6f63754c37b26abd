package app.content.ui;

/**
 * Single-method listener that receives the content item that changed.
 */
public interface ItemChangeListener {
    void onItemChanged(ContentItem contentItem);
}
