/*
 * Holds one top entry row and caches its title, count and icon views at construction, so
 * EntryListAdapter can bind without searching the tree. It also gives the row a rounded, filled
 * background.
 */
package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

import coroutine.context.AtomicHelper;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zone.xinzhi.app.R;

public final class EntryViewHolder extends ViewHolder {
    public final TextView titleView;
    public final TextView countView;
    public final ImageView iconView;

    public EntryViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.v3_tv_entry_title);
        // Each lookup is checked for null, so a layout missing one of these ids fails here, when
        // the holder is created.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.v3_tv_entry_desc);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.countView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.v3_iv_entry_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.iconView = (ImageView) findViewById3;
        // Builds a new GradientDrawable for each holder, filled from a colour resource, with
        // corners of 20 dp converted to pixels for this context.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ContextCompat.getColor(view.getContext(), 2131034978));
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        gradientDrawable.setCornerRadius(AtomicHelper.dpToPx(context, 20));
        view.setBackground(gradientDrawable);
    }
}
