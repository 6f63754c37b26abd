/*
 * Feeds a RecyclerView with one of three kinds of rows, picked once by the type given at
 * construction. Type 0 binds top entries into EntryViewHolder, 1 binds collections into
 * CollectionViewHolder, and 2, handled by the default branches, binds collection list beans into
 * CollectionListViewHolder. onCreateViewHolder and onBindViewHolder switch on that same type, so
 * the holder one makes is the holder the other casts to. Clicks go to ItemClickListener or
 * ClickListener with the row position fixed at bind time.
 */
package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest.Builder;

import binding.DownloadItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import coil.target.ImageViewTarget;

import app.util.UiUtils;

import app.ui.listener.ClickListener;

import java.util.ArrayList;
import java.util.List;

import app.image.BlurTransformation;

import net.csdn.roundview.RoundFrameLayout;

import common.ArrayUtils;

import androidx.viewbinding.ViewBindings;

import zone.xinzhi.app.home.data.CollectionItemBean;
import zone.xinzhi.app.home.data.TopEntryItemBean;
import zone.xinzhi.app.model.collection.list.CollectionListItemBean;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

public final class EntryListAdapter extends Adapter {
    /**
     * Mode chosen at construction and never changed; every switch below reads it.
     */
    public final int type;
    /**
     * The caller's list itself, not a copy, so its later changes show in the next count or bind;
     * modes other than 0 and 1 cast it to ArrayList.
     */
    public final List items;

    /**
     * Both branches keep the list the same way. The list must not be null, and with a type other
     * than 0 or 1 it must be an ArrayList, or the casts in getItemCount and onBindViewHolder throw
     * ClassCastException.
     */
    public EntryListAdapter(int type, List list) {
        this.type = type;
        if (type != 1) {
            Intrinsics.checkNotNullParameter(list, "list");
            this.items = list;
        } else {
            Intrinsics.checkNotNullParameter(list, "list");
            this.items = list;
        }
    }

    /**
     * Fixes the mode at 2 for a list of collection list beans; taking an ArrayList here satisfies
     * the casts done in that mode.
     */
    public EntryListAdapter(ArrayList arrayList) {
        this.type = 2;
        Intrinsics.checkNotNullParameter(arrayList, "data");
        this.items = arrayList;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        int type = this.type;
        List list = this.items;
        switch (type) {
            case 0:
                return list.size();
            case 1:
                return list.size();
            default:
                // Same size as the other cases; the cast holds only for an ArrayList.
                return ((ArrayList) list).size();
        }
    }

    @Override // RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // In mode 2 the view type is a layout resource that onCreateViewHolder inflates directly;
        // the other modes use the single view type 0.
        switch (this.type) {
            case 2:
                return 2131427529;
            default:
                return 0;
        }
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(ViewHolder holder, int position) {
        List list = this.items;
        switch (this.type) {
            case 0:
                // This holder cached its views when it was created, so no lookups are needed here,
                // unlike mode 1.
                EntryViewHolder entryViewHolder = (EntryViewHolder) holder;
                TopEntryItemBean topEntryItemBean = (TopEntryItemBean) list.get(position);
                String name = topEntryItemBean.getName();
                TextView textView3 = entryViewHolder.titleView;
                textView3.setText(name);
                String count = topEntryItemBean.getCount();
                TextView textView4 = entryViewHolder.countView;
                textView4.setText(count);
                ImageView imageView3 = entryViewHolder.iconView;
                ArrayUtils.loadImage(imageView3, topEntryItemBean.getIcon(), false);
                // The listener keeps this adapter and the position and reads the bean from items
                // only when clicked; type 0 selects the route branch.
                entryViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 0));
                return;
            case 1:
                CollectionViewHolder collectionViewHolder = (CollectionViewHolder) holder;
                View itemView = collectionViewHolder.itemView;
                // missingId always holds the id about to be looked up, so if a lookup returns null
                // the exception below names that exact view.
                int missingId = 2131230999;
                // This child is only checked to exist and is not used afterwards.
                if (ViewBindings.findChildViewById(itemView, 2131230999) != null) {
                    missingId = 2131231151;
                    ImageView backgroundView = (ImageView) ViewBindings.findChildViewById(itemView, 2131231151);
                    if (backgroundView != null) {
                        missingId = 2131231189;
                        ImageView coverView = (ImageView) ViewBindings.findChildViewById(itemView, 2131231189);
                        if (coverView != null) {
                            missingId = 2131231622;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, 2131231622);
                            if (titleView != null) {
                                // The row root must be a RoundFrameLayout, or this cast throws
                                // ClassCastException.
                                RoundFrameLayout roundFrameLayout = (RoundFrameLayout) itemView;
                                CollectionItemBean collectionItemBean = (CollectionItemBean) list.get(position);
                                titleView.setText(collectionItemBean.getTitle());
                                // The cover goes into the cover view. The same URL is then loaded
                                // again through Coil with a BlurTransformation into the background
                                // view, giving a blurred copy of the cover behind it.
                                ArrayUtils.loadImage(coverView, collectionItemBean.getCoverImg(), true);
                                String coverImg = collectionItemBean.getCoverImg();
                                Context context2 = backgroundView.getContext();
                                Intrinsics.checkNotNullExpressionValue(context2, "fun ImageView.load(\n    \u2026ri, imageLoader, builder)");
                                // Clears any image left from an earlier binding before the
                                // request starts, since a cached cover is set at once.
                                backgroundView.setImageDrawable(null);
                                ImageLoader imageLoader = Coil.imageLoader(context2);
                                Context context3 = backgroundView.getContext();
                                Intrinsics.checkNotNullExpressionValue(context3, "context");
                                // The request targets backgroundView through ImageViewTarget and
                                // is enqueued, so the image arrives asynchronously after this
                                // method returns.
                                Builder builder = new Builder(context3);
                                builder.data(coverImg);
                                builder.target(new ImageViewTarget(backgroundView));
                                Context context4 = backgroundView.getContext();
                                Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                                builder.transformations(new BlurTransformation(context4));
                                imageLoader.enqueue(builder.build());
                                // Paints the item's main colour behind the image.
                                backgroundView.setBackgroundColor(UiUtils.parseColorSafe(collectionItemBean.getMainColor()));
                                // Passes the holder, code 3 and the bean to ClickListener.
                                itemView.setOnClickListener(new ClickListener(collectionViewHolder, 3, collectionItemBean));
                                return;
                            }
                        }
                    }
                }
                // Reached only when one of the four lookups failed; the message ends with the full
                // resource name of missingId, in the form package:type/entry.
                String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            default:
                // Any type other than 0 or 1 lands here, matching the ArrayList cast in
                // getItemCount.
                CollectionListViewHolder collectionListViewHolder = (CollectionListViewHolder) holder;
                Object obj = ((ArrayList) list).get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                CollectionListItemBean collectionListItemBean = (CollectionListItemBean) obj;
                // Keeps the bean on the holder itself.
                collectionListViewHolder.item = collectionListItemBean;
                DownloadItemBinding downloadItemBinding = collectionListViewHolder.binding;
                // After the title, the pin marker gets visibility 0 (shown) for pinned items and 8
                // (gone) otherwise. Both are set on every bind because holders are recycled.
                downloadItemBinding.titleText.setText(collectionListItemBean.getTitle());
                ((ImageView) downloadItemBinding.subtitleView).setVisibility(collectionListItemBean.getPin() ? 0 : 8);
                ImageView imageView5 = (ImageView) downloadItemBinding.actionView;
                Intrinsics.checkNotNullExpressionValue(imageView5, "ivCover");
                ArrayUtils.loadImage(imageView5, collectionListItemBean.getCoverImg(), true);
                // parseColorSafe turns the item's main colour text into a colour int for the
                // progress view's background.
                int color = UiUtils.parseColorSafe(collectionListItemBean.getMainColor());
                downloadItemBinding.progressView.setBackgroundColor(color);
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                // attachToRoot is false because RecyclerView adds the row itself; the parent is
                // still passed so the layout's root parameters apply.
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131427563, recyclerView, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                return new EntryViewHolder(inflate);
            case 1:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(2131427534, recyclerView, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                return new CollectionViewHolder(inflate2);
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                // Here viewType is the layout resource returned by getItemViewType, so mode 2
                // inflates that layout.
                View inflate3 = LayoutInflater.from(recyclerView.getContext()).inflate(viewType, recyclerView, false);
                Intrinsics.checkNotNull(inflate3);
                return new CollectionListViewHolder(inflate3);
        }
    }
}
