package app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import binding.DownloadItemBinding;

import navigation.NavigationKt;

import zone.xinzhi.app.R;
import zone.xinzhi.app.model.collection.list.CollectionListItemBean;

/**
 * A collection card of the collection strip (EntryListAdapter type 2, layout
 * rv_item_collection_card): cover, pin mark, title and a colour bar. The adapter stores the bound
 * item here; a tap opens that collection.
 */
public final class CollectionListViewHolder extends ViewHolder {
    public final DownloadItemBinding binding;
    public CollectionListItemBean item;

    public CollectionListViewHolder(View view) {
        super(view);
        CardView root = (CardView) view;
        ImageView ivCover = view.findViewById(R.id.ivCover);
        ImageView ivPin = view.findViewById(R.id.ivPin);
        TextView titleText = view.findViewById(R.id.titleText);
        View progressView = view.findViewById(R.id.progressView);
        // ivPin and ivCover travel in the binding's two image slots.
        this.binding = new DownloadItemBinding(root, (ConstraintLayout) root.getChildAt(0), progressView, ivPin, ivCover,
                titleText, progressView);
        view.setOnClickListener(v -> {
            CollectionListItemBean bean = this.item;
            if (bean != null) {
                NavigationKt.openCollectionDetail(v.getContext(), bean.toMini());
            }
        });
    }
}
