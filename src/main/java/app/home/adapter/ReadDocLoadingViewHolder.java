/*
 * Wraps a read document row; ReadDocAdapter finds the row's child views again on every bind.
 */
package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;

public final class ReadDocLoadingViewHolder extends ViewHolder {
    public ReadDocLoadingViewHolder(View view) {
        super(view);
    }
}
