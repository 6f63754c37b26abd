/*
 * Copies the given documents into its own list and shows each one's title in a stock one-line row.
 * Every bind attaches a new click listener that carries the adapter and the bound position, so a
 * tap finds its document by index in items.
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

import zone.xinzhi.app.home.data.ReadDocItem;

/**
 * A plain list of documents, one title per row (android simple_list_item_1); a tap opens the
 * document in the reader (ItemClickListener type 2).
 */
public final class DocListAdapter extends Adapter<ViewHolder> {
    public final ArrayList<ReadDocItem> items = new ArrayList<>();

    /**
     * addAll copies the element references into a new list, so later changes to the caller's list
     * are not seen here.
     */
    public DocListAdapter(List<ReadDocItem> list) {
        this.items.addAll(list);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        // An empty anonymous holder is enough because the bind looks up android.R.id.text1 on
        // itemView each time.
        return new ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(this.items.get(position).getTitle());
        // Replaced on every bind, so a recycled row reports its current position.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, 2));
    }
}
