/*
 * Wraps an inflated collection row; EntryListAdapter finds its children again on every bind.
 */
package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;

public final class CollectionViewHolder extends ViewHolder {
    public CollectionViewHolder(View view) {
        super(view);
    }
}
