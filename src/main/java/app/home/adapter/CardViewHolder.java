/*
 * Wraps an inflated card view; ReadStorageAdapter looks up its children on each bind.
 */
package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;

public final class CardViewHolder extends ViewHolder {
    public CardViewHolder(View view) {
        super(view);
    }
}
