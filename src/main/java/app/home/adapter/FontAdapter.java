/*
 * The row type is chosen by kind, which is fixed at construction. Kind 2 inflates item_font rows
 * and binds them through MultiTypeViewHolder, which gets onItemClick when it is created. Any other
 * kind inflates rv_item_collection_list rows and fills them here from CollectionListItemBean
 * fields. All rows in one adapter share a type, so viewType is ignored. The items list is kept by
 * reference rather than copied, so the caller's edits show after a notify.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import I4.ListItem;
import I4.MultiTypeViewHolder;

import common.ArrayUtils;
import kotlin.jvm.functions.Function1;
import zone.xinzhi.app.R;
import zone.xinzhi.app.model.collection.list.CollectionListItemBean;

/**
 * A simple list adapter whose rows depend on kind. 1: the collections of a picker sheet (cover,
 * title, description, content count); tapping a row hands its bean to onItemClick. 2: the reader's
 * fonts (XzFont rows with their download state); tapping a row hands its font to onItemClick.
 */
public final class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds ListItem elements when kind is 2 and CollectionListItemBean elements otherwise; a
     * mismatch fails with ClassCastException at bind.
     */
    public final ArrayList items;
    public final Function1 onItemClick;
    public final int kind;

    public FontAdapter(ArrayList items, Function1 onItemClick, int kind) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (kind == 2) {
            View fontRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false);
            return new MultiTypeViewHolder(fontRow, onItemClick);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_collection_list, parent, false);
        return new CollectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (kind == 2) {
            ((MultiTypeViewHolder) holder).bind((ListItem) items.get(position));
            return;
        }
        CollectionListItemBean bean = (CollectionListItemBean) items.get(position);
        View view = holder.itemView;
        ImageView cover = view.findViewById(R.id.ivCover);
        ArrayUtils.loadImage(cover, bean.getCoverImg(), true);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(bean.getTitle());
        TextView description = view.findViewById(R.id.tvDesc);
        description.setText(bean.getDescription());
        // An empty description hides its view with GONE so the row leaves no gap; a null
        // description would throw here.
        description.setVisibility(bean.getDescription().isEmpty() ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.tvName)).setText(view.getResources().getString(R.string.collection_content_count, bean.getContentCount()));
        // The pin and drag icons are always hidden in these rows, whatever the bean's pin state.
        view.findViewById(R.id.ivPin).setVisibility(View.GONE);
        view.findViewById(R.id.ivDrag).setVisibility(View.GONE);
        // The lambda captures this bind's bean, so a recycled row hands back the item it shows
        // now.
        view.setOnClickListener(v -> onItemClick.invoke(bean));
    }
}
