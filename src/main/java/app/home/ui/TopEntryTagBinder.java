/*
 * One-argument function that binds read-tab responses into ReadTabFragment views, chosen by action
 * code. Any code other than 0 takes a Result and hands a new code-0 binder to its handleSuccess.
 * Code 0 takes ReadTabData, sets the top-entry list adapter and rebuilds the tag chips. Its tag
 * logic matches ReadTabBinder's, but chips here get click code 2, and the top entries go into a
 * list rather than fixed cards.
 */
package app.home.ui;

import kotlin.Unit;
import app.home.adapter.EntryListAdapter;
import app.network.Result;
import search.SearchCompanion;
import app.ui.listener.ClickListener;
import androidx.core.content.ContextCompat;
import coroutine.context.AtomicHelper;
import kotlin.jvm.internal.Intrinsics;

import binding.ReadTabBinding;
import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import kotlin.jvm.functions.Function1;
import reflect.internal.LambdaBase;

import java.util.List;

import zone.xinzhi.app.home.data.ReadTabData;
import zone.xinzhi.app.home.data.TagItemBean;
import zone.xinzhi.app.home.view.FlowLayout;

public final class TopEntryTagBinder extends LambdaBase implements Function1 {
    public final int action;
    public final ReadTabFragment owner;

    public TopEntryTagBinder(ReadTabFragment readTabFragment, int i) {
        super(1);
        this.action = i;
        this.owner = readTabFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.action;
        ReadTabFragment readTabFragment = this.owner;
        switch (i) {
            case 0:
                {
                    ReadTabData data = (ReadTabData) obj;
                    // Null data throws before any view is touched.
                    Intrinsics.checkNotNullParameter(data, "it");
                    SearchCompanion companion = ReadTabFragment.Companion;
                    ViewBinding binding = readTabFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ReadTabBinding readTabBinding = (ReadTabBinding) binding;
                    // Adapter type 0 shows the top entries as a list; a new adapter replaces the
                    // old one on every bind.
                    EntryListAdapter adapter = new EntryListAdapter(0, data.getTopEntry());
                    readTabBinding.rvTopEntry.setAdapter(adapter);
                    List<TagItemBean> tag = data.getTag();
                    ViewBinding binding1 = readTabFragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    Group groupTags = ((ReadTabBinding) binding1).groupTags;
                    Intrinsics.checkNotNullExpressionValue(groupTags, "groupTags");
                    // 8 is View.GONE and 0 is View.VISIBLE, hiding the tag group when there are no
                    // tags.
                    groupTags.setVisibility(tag.isEmpty() ? 8 : 0);
                    ViewBinding binding2 = readTabFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    FlowLayout flowTags = ((ReadTabBinding) binding2).flowTags;
                    // Chips from the previous bind are removed so that reloads do not duplicate
                    // them.
                    flowTags.removeAllViews();
                    flowTags.setMaxLines(3);
                    for (TagItemBean bean : tag) {
                        // Inflated with no parent; params below supply its layout parameters at
                        // addView.
                        View view = LayoutInflater.from(flowTags.getContext()).inflate(2131427568, null);
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setColor(ContextCompat.getColor(view.getContext(), 2131034163));
                        Context context = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        drawable.setCornerRadius(AtomicHelper.dpToPx(context, 20));
                        view.setBackground(drawable);
                        ((TextView) view.findViewById(2131231616)).setText(bean.getName());
                        view.setOnClickListener(new ClickListener(readTabFragment, 2, bean));
                        // -2 is WRAP_CONTENT; the 8dp margins space the chips apart to the right
                        // and below, truncated to whole pixels.
                        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, -2);
                        Context context1 = flowTags.getContext();
                        Intrinsics.checkNotNullExpressionValue(context1, "getContext(...)");
                        params.rightMargin = (int) AtomicHelper.dpToPx(context1, 8);
                        Context context2 = flowTags.getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                        params.bottomMargin = (int) AtomicHelper.dpToPx(context2, 8);
                        flowTags.addView(view, params);
                    }
                    return unit;
                }
            default:
                ((Result) obj).handleSuccess(new TopEntryTagBinder(readTabFragment, 0));
                return unit;
        }
    }
}
