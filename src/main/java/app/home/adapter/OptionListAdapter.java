/*
 * Copies the given options into items and shows each one as String.valueOf of the element, so a
 * null option reads "null" and any other object shows its toString. Every bind sets a click
 * listener that holds the adapter and the position; listener is the receiver of the tapped option.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of options shown by their text (android simple_list_item_1); a tap hands the option to
 * the listener (ItemClickListener's last type).
 */
public final class OptionListAdapter extends Adapter<ViewHolder> {
    /** Receives the tapped option. */
    public interface OnItemClickListener {
        void onItemClick(Object item);
    }

    public final ArrayList<Object> items = new ArrayList<>();
    public final OnItemClickListener listener;

    /**
     * The list is copied, so later edits to the caller's list are not seen.
     */
    public OptionListAdapter(List<?> list, OnItemClickListener listener) {
        this.items.addAll(list);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(String.valueOf(this.items.get(position)));
        // Replaced on every bind so a recycled row reports its current position.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, 3));
    }
}
