package app.content.ui;

import recycler.BaseViewHolder;

import android.view.View;

public final class ItemViewHolder extends BaseViewHolder implements ItemChangeListener {
    // The view type does not change how the holder is built.
    public ItemViewHolder(View view, int viewType) {
        // viewType is neither stored nor passed to the base class.
        super(view);
    }

    // The plain row shows nothing of the item.
    @Override
    public void onItemChanged(ContentItem contentItem) {
    }
}
