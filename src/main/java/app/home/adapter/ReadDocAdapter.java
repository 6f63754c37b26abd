/*
 * Shows read documents in a RecyclerView, one row per ReadDocItem in items, and items grows only
 * through appendItems. Each bind finds the row's children again and fills title, cover,
 * description, time, progress and tag chips. It then sets a click that opens the reader through
 * ItemClickListener and, only while listener is set, a long press through ItemLongClickListener.
 * Because rows are recycled, every optional view is explicitly shown or hidden, and the tag
 * container is emptied before it is refilled.
 */
package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import coroutine.context.AtomicHelper;

import binding.FlowBinding;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function3;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import common.ArrayUtils;

import androidx.viewbinding.ViewBindings;

import zone.xinzhi.app.home.data.ReadDocItem;
import zone.xinzhi.app.home.data.TagItemBean;
import zone.xinzhi.app.home.view.FlowLayout;

public final class ReadDocAdapter extends Adapter {
    /**
     * Receives the title view, position and item on a long press; if it is null at bind time, the
     * row gets no long-press handler.
     */
    public Function3 listener = null;
    /**
     * Starts empty; appendItems is the only method here that adds to it.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, final int position) {
        int hasCover;
        // Every holder comes from onCreateViewHolder, so this cast holds.
        View itemView = ((ReadDocLoadingViewHolder) holder).itemView;
        ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
        // missingId tracks the id about to be looked up, so the exception at the end names the
        // first view that was absent.
        int missingId = 2131230997;
        View divider = ViewBindings.findChildViewById(itemView, 2131230997);
        if (divider != null) {
            missingId = 2131231073;
            FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(itemView, 2131231073);
            if (flowLayout != null) {
                missingId = 2131231160;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, 2131231160);
                if (imageView != null) {
                    missingId = 2131231189;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(itemView, 2131231189);
                    if (imageView2 != null) {
                        missingId = 2131231550;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(itemView, 2131231550);
                        if (textView2 != null) {
                            missingId = 2131231558;
                            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, 2131231558);
                            if (textView != null) {
                                missingId = 2131231608;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(itemView, 2131231608);
                                if (textView3 != null) {
                                    missingId = 2131231622;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(itemView, 2131231622);
                                    if (textView4 != null) {
                                        // Bundles the found views for ItemLongClickListener, which
                                        // reads one of them as the title view.
                                        FlowBinding flowBinding = new FlowBinding(constraintLayout, constraintLayout, divider, flowLayout, imageView, imageView2, textView2, textView, textView3, textView4);
                                        ReadDocItem readDocItem = (ReadDocItem) this.items.get(position);
                                        textView4.setText(readDocItem.getTitle());
                                        // An empty URL hides the cover and skips loading; the URL
                                        // must not be null, since length() is called on it.
                                        if (readDocItem.getCoverImgUrl().length() > 0) {
                                            imageView2.setVisibility(0);
                                            hasCover = 1;
                                        } else {
                                            imageView2.setVisibility(8);
                                            hasCover = 0;
                                        }
                                        if (hasCover != 0) {
                                            String coverImgUrl = readDocItem.getCoverImgUrl();
                                            Context context = imageView2.getContext();
                                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                                            // Loads the cover with a corner radius of 8 dp
                                            // converted to pixels.
                                            ArrayUtils.loadImage(imageView2, coverImgUrl, AtomicHelper.dpToPx(context, 8));
                                        }
                                        textView2.setText(readDocItem.getDescription());
                                        textView.setText(ArrayUtils.formatTime(readDocItem.getCreateTime()));
                                        Context context2 = textView3.getContext();
                                        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                                        // The pair holds the status text and a progress number.
                                        // Progress above 0 picks the first colour, and only
                                        // exactly 100 makes imageView visible. For example, 40
                                        // gives the first colour with imageView hidden, 100 gives
                                        // the first colour with it shown, and 0 gives the second
                                        // colour with it hidden.
                                        Pair progressStatusText = readDocItem.getProgressStatusText(context2);
                                        textView3.setText((CharSequence) progressStatusText.getFirst());
                                        Context context6 = textView3.getContext();
                                        Number progress = (Number) progressStatusText.getSecond();
                                        textView3.setTextColor(context6.getColor(progress.intValue() > 0 ? 2131034182 : 2131034186));
                                        imageView.setVisibility(progress.intValue() == 100 ? 0 : 8);
                                        // Recycled rows still hold the previous item's chips;
                                        // without this, the tags of several items would pile up.
                                        flowLayout.removeAllViews();
                                        List<TagItemBean> tagList = readDocItem.getTagList();
                                        // True only for a non-null, non-empty tag list.
                                        boolean hasTags = true ^ (tagList == null || tagList.isEmpty());
                                        // flowLayout2 stays null when there are no tags, which
                                        // skips the chip loop below.
                                        FlowLayout flowLayout2 = null;
                                        if (hasTags) {
                                            flowLayout.setVisibility(0);
                                            flowLayout2 = flowLayout;
                                        } else {
                                            flowLayout.setVisibility(8);
                                        }
                                        if (flowLayout2 != null) {
                                            // Chips are limited to one line of the flow layout.
                                            flowLayout2.setMaxLines(1);
                                            List<TagItemBean> tagList2 = readDocItem.getTagList();
                                            if (tagList2 != null) {
                                                for (TagItemBean tagItemBean : tagList2) {
                                                    // Inflated with no parent, so the layout's root
                                                    // parameters are dropped. That is why wrap-content
                                                    // MarginLayoutParams with a 4 dp right margin are
                                                    // built below for each chip.
                                                    View viewInflate = LayoutInflater.from(flowLayout2.getContext()).inflate(2131427567, (ViewGroup) null);
                                                    // Each chip gets its own rounded background with 12
                                                    // dp corners, filled from a colour resource.
                                                    GradientDrawable gradientDrawable = new GradientDrawable();
                                                    gradientDrawable.setColor(ContextCompat.getColor(flowLayout2.getContext(), 2131034183));
                                                    Context context3 = flowLayout2.getContext();
                                                    Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                                                    gradientDrawable.setCornerRadius(AtomicHelper.dpToPx(context3, 12));
                                                    viewInflate.setBackground(gradientDrawable);
                                                    TextView textView5 = (TextView) viewInflate.findViewById(2131231616);
                                                    Context context4 = flowLayout2.getContext();
                                                    Object[] objArr = {tagItemBean.getName()};
                                                    // The tag name is formatted through a string
                                                    // resource taking one argument.
                                                    textView5.setText(context4.getString(2131820896, objArr));
                                                    ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
                                                    Context context5 = flowLayout2.getContext();
                                                    Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
                                                    marginLayoutParams.rightMargin = (int) AtomicHelper.dpToPx(context5, 4);
                                                    flowLayout2.addView(viewInflate, marginLayoutParams);
                                                }
                                            }
                                        }
                                        // Type 1 makes ItemClickListener open the reader for this
                                        // position.
                                        itemView.setOnClickListener(new ItemClickListener(this, position, 1));
                                        // Clearing the long-press handler when listener is null
                                        // stops a recycled row from keeping one set by an earlier
                                        // bind.
                                        if (this.listener != null) {
                                            itemView.setOnLongClickListener(new ItemLongClickListener(this, flowBinding, position));
                                            return;
                                        } else {
                                            itemView.setOnLongClickListener(null);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // One fixed row layout; viewType is ignored because getItemViewType is not overridden and
        // so always gives 0.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131427548, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ReadDocLoadingViewHolder(inflate);
    }

    /**
     * Appends without copying the list and notifies only the new range. Reading the size before
     * addAll gives the range start: with 10 items and 5 appended, rows 10 to 14 are reported. An
     * empty list notifies a zero-length range.
     */
    public final void appendItems(List<ReadDocItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList items = this.items;
        int size = items.size();
        items.addAll(list);
        notifyItemRangeInserted(size, list.size());
    }
}
