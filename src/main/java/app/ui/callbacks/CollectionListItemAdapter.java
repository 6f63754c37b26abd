/*
 * RecyclerView adapter for the collection list that maps each ListItem in a shared ArrayList to
 * one of three view holders, using the ordinal of the item's data type. getItemViewType returns a
 * layout resource id. onCreateViewHolder inflates that id and builds the matching holder, and
 * onBindViewHolder fills the holder from the item at the same position. Rows receive the drag
 * helper and the delete and pin callbacks, and header holders receive the header callback.
 * Ordinals other than 0, 1 and 2 throw.
 */
package app.ui.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import binding.StatsCardsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.content.ui.ItemViewHolder;

import common.ArrayUtils;

import kotlin.jvm.internal.Intrinsics;

import I4.CollectionListHeaderHolder;
import I4.ListItem;

import java.util.ArrayList;

import recycler.BaseViewHolder;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import android.view.ViewGroup;

import app.home.callback.CollectionSheetLambda;

import paging.LoadStateHolder;

import zone.xinzhi.app.model.collection.list.CollectionListItemBean;

public final class CollectionListItemAdapter extends Adapter<BaseViewHolder> {
    /**
     * The list is stored by reference, not copied, so code that edits it must notify this adapter
     * itself.
     */
    public final ArrayList items;
    public final ItemTouchHelper helper;
    public final Function1 onDeleteCallback;
    public final Function1 onHeaderCallback;
    public final Function2 onPinCallback;

    /**
     * The first callback goes to header holders and the second to row holders for deletion; only
     * the data list is null-checked here.
     */
    public CollectionListItemAdapter(ArrayList arrayList, CollectionListCallback collectionListCallback, ItemTouchHelper dragHelper, CollectionListCallback collectionListCallback2, CollectionSheetLambda collectionSheetLambda) {
        Intrinsics.checkNotNullParameter(arrayList, "data");
        this.items = arrayList;
        this.onHeaderCallback = collectionListCallback;
        this.helper = dragHelper;
        this.onDeleteCallback = collectionListCallback2;
        this.onPinCallback = collectionSheetLambda;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        int layoutId;
        // The layout id doubles as the view type, so onCreateViewHolder can inflate the returned
        // value directly; ordinal 0 pairs with CollectionListItemViewHolder, 1 with
        // CollectionListHeaderHolder and 2 with ItemViewHolder.
        int ordinal = ((ListItem) this.items.get(position)).getDataItemType().ordinal();
        if (ordinal == 0) {
            layoutId = 2131427536;
        } else if (ordinal == 1) {
            layoutId = 2131427533;
        } else if (ordinal == 2) {
            layoutId = 2131427541;
        } else {
            // sneakyThrow rethrows the checked Exception without a throws clause, so an unknown
            // type fails at runtime.
            throw sneakyThrow(new Exception("不支持 CollectionListItemViewAdapter"));
        }
        return layoutId;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        ListItem listItem = (ListItem) obj;
        int ordinal = listItem.getDataItemType().ordinal();
        if (ordinal == 0) {
            CollectionListItemViewHolder collectionListItemViewHolder = (CollectionListItemViewHolder) holder;
            // Ordinal 0 items must be CollectionListItemBean instances; the bean is stored on the
            // holder so its menu and click handlers can later read it through getBean().
            CollectionListItemBean collectionListItemBean = (CollectionListItemBean) listItem;
            collectionListItemViewHolder.bean = collectionListItemBean;
            StatsCardsBinding statsCardsBinding = collectionListItemViewHolder.binding;
            statsCardsBinding.detailText.setText(collectionListItemBean.getTitle());
            statsCardsBinding.subtitleText.setText(collectionListItemBean.getDescription());
            // The subtitle is VISIBLE (0) only for a non-empty description, else GONE (8), so an
            // empty description leaves no gap.
            statsCardsBinding.subtitleText.setVisibility(collectionListItemBean.getDescription().length() > 0 ? 0 : 8);
            // The title line is a format string filled with the content count as its single
            // argument. After it, a pinned bean shows the trailing image and hides the secondary
            // one with GONE, while an unpinned bean keeps the trailing image's space with
            // INVISIBLE (4) and shows the secondary one.
            statsCardsBinding.titleText.setText(collectionListItemViewHolder.itemView.getResources().getString(2131820603, new Object[]{Integer.valueOf(collectionListItemBean.getContentCount())}));
            ((ImageView) statsCardsBinding.trailingView).setVisibility(collectionListItemBean.getPin() ? 0 : 4);
            ((ImageView) statsCardsBinding.secondaryImage).setVisibility(collectionListItemBean.getPin() ? 8 : 0);
            ImageView imageView = statsCardsBinding.image;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivCover");
            ArrayUtils.loadImage(imageView, collectionListItemBean.getCoverImg(), true);
        } else if (ordinal == 1) {
            ((CollectionListHeaderHolder) holder).bind((LoadStateHolder) listItem);
        } else if (ordinal != 2) {
            // Ordinal 2 falls through with nothing to bind; any higher ordinal throws here.
            throw sneakyThrow(new Exception("不支持 CollectionListItemViewAdapter"));
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        BaseViewHolder baseViewHolder;
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // The view type is inflated as a layout id; attachToRoot is false because the RecyclerView
        // attaches the view itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(viewType, recyclerView, false);
        if (viewType == 2131427536) {
            Intrinsics.checkNotNull(inflate);
            baseViewHolder = new CollectionListItemViewHolder(inflate, this.helper, this.onDeleteCallback, this.onPinCallback);
        } else if (viewType == 2131427533) {
            Intrinsics.checkNotNull(inflate);
            baseViewHolder = new CollectionListHeaderHolder(inflate, this.onHeaderCallback);
        } else if (viewType == 2131427541) {
            Intrinsics.checkNotNull(inflate);
            baseViewHolder = new ItemViewHolder(inflate, 1);
        } else {
            // Any other view type fails; getItemViewType returns only the three ids above.
            throw sneakyThrow(new Exception());
        }
        return baseViewHolder;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original exception propagates unwrapped;
        // the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
