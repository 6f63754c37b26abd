package app.contract;

/**
 * A row shown as a content card.
 */
public interface CardItem extends app.content.ui.ContentItem {
}
