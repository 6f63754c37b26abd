/*
 * Shows ReadDocItem entries as cards in a RecyclerView, one per item in items. Each bind looks up
 * the card's children and fills title, sub note count, time and tag chips. It then sets a click
 * that ViewClickListener turns into opening ReadStorageBoxActivity for that item. The tag steps
 * match ReadDocAdapter: the chip container is emptied, then shown with chips or hidden.
 */
package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

import coroutine.context.AtomicHelper;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import common.ArrayUtils;

import androidx.viewbinding.ViewBindings;

import zone.xinzhi.app.home.data.ReadDocItem;
import zone.xinzhi.app.home.data.TagItemBean;
import zone.xinzhi.app.home.view.FlowLayout;

public final class ReadStorageAdapter extends Adapter {
    /**
     * Starts empty, and no method in this class adds to it.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, final int position) {
        // Every holder comes from onCreateViewHolder as a CardViewHolder, so this cast holds.
        View itemView = ((CardViewHolder) holder).itemView;
        // missingId holds the id being looked up, so the exception at the end names whichever view
        // was absent.
        int missingId = 2131230997;
        if (ViewBindings.findChildViewById(itemView, 2131230997) != null) {
            missingId = 2131231073;
            FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(itemView, 2131231073);
            if (flowLayout != null) {
                missingId = 2131231189;
                // The cover view is only checked to exist; nothing is loaded into it here.
                if (((ImageView) ViewBindings.findChildViewById(itemView, 2131231189)) != null) {
                    missingId = 2131231550;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(itemView, 2131231550);
                    if (textView2 != null) {
                        missingId = 2131231558;
                        TextView textView = (TextView) ViewBindings.findChildViewById(itemView, 2131231558);
                        if (textView != null) {
                            missingId = 2131231622;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(itemView, 2131231622);
                            if (textView3 != null) {
                                // The card root must be a CardView, or this cast throws
                                // ClassCastException.
                                CardView cardView = (CardView) itemView;
                                ReadDocItem readDocItem = (ReadDocItem) this.items.get(position);
                                textView3.setText(readDocItem.getTitle());
                                Context context = textView2.getContext();
                                Object[] countArgs = {readDocItem.getSubNoteSize()};
                                // The sub note count is formatted through a string resource taking
                                // one argument.
                                textView2.setText(context.getString(2131820894, countArgs));
                                textView.setText(ArrayUtils.formatTime(readDocItem.getCreateTime()));
                                // Removes the chips left by the previous item on this recycled
                                // card before new ones are added.
                                flowLayout.removeAllViews();
                                List<TagItemBean> tagList = readDocItem.getTagList();
                                // True only when the tag list is non-null and non-empty; otherwise
                                // the container is hidden and the chip loop is skipped.
                                boolean hasTags = true ^ (tagList == null || tagList.isEmpty());
                                FlowLayout flowLayout2 = null;
                                if (hasTags) {
                                    flowLayout.setVisibility(0);
                                    flowLayout2 = flowLayout;
                                } else {
                                    flowLayout.setVisibility(8);
                                }
                                if (flowLayout2 != null) {
                                    flowLayout2.setMaxLines(1);
                                    List<TagItemBean> tagList2 = readDocItem.getTagList();
                                    if (tagList2 != null) {
                                        for (TagItemBean tagItemBean : tagList2) {
                                            // Inflated without a parent, so wrap-content margin
                                            // params with a 4 dp right margin are supplied when
                                            // the chip is added; each chip gets its own background
                                            // with 12 dp corners.
                                            View viewInflate = LayoutInflater.from(flowLayout2.getContext()).inflate(2131427567, (ViewGroup) null);
                                            GradientDrawable gradientDrawable = new GradientDrawable();
                                            gradientDrawable.setColor(ContextCompat.getColor(flowLayout2.getContext(), 2131034183));
                                            Context context2 = flowLayout2.getContext();
                                            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                                            gradientDrawable.setCornerRadius(AtomicHelper.dpToPx(context2, 12));
                                            viewInflate.setBackground(gradientDrawable);
                                            TextView textView4 = (TextView) viewInflate.findViewById(2131231616);
                                            Context context3 = flowLayout2.getContext();
                                            Object[] objArr = {tagItemBean.getName()};
                                            textView4.setText(context3.getString(2131820896, objArr));
                                            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
                                            Context context4 = flowLayout2.getContext();
                                            Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                                            marginLayoutParams.rightMargin = (int) AtomicHelper.dpToPx(context4, 4);
                                            flowLayout2.addView(viewInflate, marginLayoutParams);
                                        }
                                    }
                                }
                                // Type 0 makes ViewClickListener open the storage box for this
                                // item; the holder is passed so the click can use its view's
                                // context.
                                itemView.setOnClickListener(new ViewClickListener(holder, this, position, 0));
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // One fixed card layout, inflated without attaching because RecyclerView adds rows itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131427549, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new CardViewHolder(inflate);
    }
}
