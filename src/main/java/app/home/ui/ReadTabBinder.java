/*
 * One-argument function that turns read-tab responses into HomeTabFragment views, with the action
 * code picking the step. Code 0 takes the refresh flag and reloads on true. Any code other than 0
 * or 1 takes a Result and hands a new code-1 binder to its handleSuccess. Code 1 takes ReadTabData
 * and fills the today-thought text, the four entry cards, the collection list and the tag chips.
 * Every branch returns Unit, and the code-1 branch reads the fragment's binding, so it must run
 * while the view exists.
 */
package app.home.ui;

import kotlin.Unit;
import app.home.adapter.EntryListAdapter;
import app.network.Result;
import search.SearchCompanion;
import app.ui.listener.ClickListener;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import coroutine.context.AtomicHelper;
import kotlin.jvm.internal.Intrinsics;

import binding.CardItemBinding;
import binding.HomeTabBinding;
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

import zone.xinzhi.app.home.data.Info;
import zone.xinzhi.app.home.data.ReadTabData;
import zone.xinzhi.app.home.data.TagItemBean;
import zone.xinzhi.app.home.data.TopEntryItemBean;
import zone.xinzhi.app.home.view.FlowLayout;

public final class ReadTabBinder extends LambdaBase implements Function1 {
    public final int action;
    public final HomeTabFragment owner;

    public ReadTabBinder(HomeTabFragment homeTabFragment, int i) {
        // Arity 1 matches the single value passed to invoke.
        super(1);
        this.action = i;
        this.owner = homeTabFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.action;
        HomeTabFragment homeTabFragment = this.owner;
        switch (i) {
            case 0:
                {
                    Boolean refresh = (Boolean) obj;
                    // A null flag throws here; false returns without reloading.
                    Intrinsics.checkNotNull(refresh);
                    if (refresh) {
                        SearchCompanion companion = HomeTabFragment.Companion;
                        homeTabFragment.observeReadTabData();
                    }
                    return unit;
                }
            case 1:
                {
                    ReadTabData data = (ReadTabData) obj;
                    Intrinsics.checkNotNullParameter(data, "it");
                    SearchCompanion companion = HomeTabFragment.Companion;
                    ViewBinding binding = homeTabFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    HomeTabBinding homeTabBinding = (HomeTabBinding) binding;
                    Object[] formatArgs = new Object[1];
                    Info info = data.getInfo();
                    // When info is null, the string is formatted with the integer 0 in place of
                    // the today-thought value.
                    formatArgs[0] = info != null ? info.getTodayThought() : 0;
                    String todayThought = homeTabFragment.getString(2131820964, formatArgs);
                    homeTabBinding.tvTodayThought.setText(todayThought);
                    ViewBinding binding1 = homeTabFragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    CardItemBinding noteEntry = ((HomeTabBinding) binding1).noteEntry;
                    Intrinsics.checkNotNullExpressionValue(noteEntry, "noteEntry");
                    // Slots are fixed: index 0 is the note card, 1 review, 2 atlas and 3
                    // inspiration. getOrNull returns null past the list end, so with two entries
                    // the atlas and inspiration cards get null beans. Entries after index 3 are
                    // not shown.
                    HomeTabFragment.bindEntry(noteEntry, (TopEntryItemBean) CollectionsKt.getOrNull(data.getTopEntry(), 0));
                    ViewBinding binding2 = homeTabFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    CardItemBinding reviewEntry = ((HomeTabBinding) binding2).reviewEntry;
                    Intrinsics.checkNotNullExpressionValue(reviewEntry, "reviewEntry");
                    HomeTabFragment.bindEntry(reviewEntry, (TopEntryItemBean) CollectionsKt.getOrNull(data.getTopEntry(), 1));
                    ViewBinding binding3 = homeTabFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    CardItemBinding atlasEntry = ((HomeTabBinding) binding3).atlasEntry;
                    Intrinsics.checkNotNullExpressionValue(atlasEntry, "atlasEntry");
                    HomeTabFragment.bindEntry(atlasEntry, (TopEntryItemBean) CollectionsKt.getOrNull(data.getTopEntry(), 2));
                    ViewBinding binding4 = homeTabFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    CardItemBinding inspirationEntry = ((HomeTabBinding) binding4).inspirationEntry;
                    Intrinsics.checkNotNullExpressionValue(inspirationEntry, "inspirationEntry");
                    HomeTabFragment.bindEntry(inspirationEntry, (TopEntryItemBean) CollectionsKt.getOrNull(data.getTopEntry(), 3));
                    ViewBinding binding5 = homeTabFragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    HomeTabBinding homeTabBinding1 = (HomeTabBinding) binding5;
                    // A fresh adapter is set on every bind, replacing the previous list wholesale;
                    // adapter type 1 is used here, while the read tab uses 0.
                    EntryListAdapter adapter = new EntryListAdapter(1, data.getCollection());
                    homeTabBinding1.rvCollection.setAdapter(adapter);
                    List<TagItemBean> tag = data.getTag();
                    ViewBinding binding6 = homeTabFragment.binding;
                    Intrinsics.checkNotNull(binding6);
                    Group groupTags = ((HomeTabBinding) binding6).groupTags;
                    Intrinsics.checkNotNullExpressionValue(groupTags, "groupTags");
                    // 8 is View.GONE and 0 is View.VISIBLE, so an empty tag list hides the whole
                    // tag group.
                    groupTags.setVisibility(tag.isEmpty() ? 8 : 0);
                    ViewBinding binding7 = homeTabFragment.binding;
                    Intrinsics.checkNotNull(binding7);
                    FlowLayout flowTags = ((HomeTabBinding) binding7).flowTags;
                    // Earlier chips are cleared first; without this, each reload would append a
                    // second set.
                    flowTags.removeAllViews();
                    flowTags.setMaxLines(3);
                    for (TagItemBean bean : tag) {
                        // Inflated without a parent; its layout parameters come from params when
                        // addView runs.
                        View view = LayoutInflater.from(flowTags.getContext()).inflate(2131427568, null);
                        // Each chip gets its own rounded background, with a 20dp corner radius
                        // converted to pixels for this screen.
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setColor(ContextCompat.getColor(view.getContext(), 2131034163));
                        Context context = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        drawable.setCornerRadius(AtomicHelper.dpToPx(context, 20));
                        view.setBackground(drawable);
                        ((TextView) view.findViewById(2131231616)).setText(bean.getName());
                        view.setOnClickListener(new ClickListener(homeTabFragment, 1, bean));
                        // -2 is WRAP_CONTENT for both width and height; the 8dp right and bottom
                        // margins are truncated to whole pixels.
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
                ((Result) obj).handleSuccess(new ReadTabBinder(homeTabFragment, 1));
                return unit;
        }
    }
}
