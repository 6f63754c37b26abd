/*
 * Lists archived notes by filling in ContentListFragment's hooks with views from a
 * MainScreenBinding and pages from ArchivedNoteApi. onCreateView stores the binding, and every
 * view getter reads it through checkNotNull, so the getters work only after onCreateView.
 * onViewCreated sets the scroll threshold and titles, then wires two toolbar icons and four
 * section rows to click handlers, each told apart by an index. It calls startLoading last, once
 * every view is ready. Pages are fetched through a lazily created API, and each result is
 * unwrapped against the host activity, which needs the fragment to be attached.
 */
package zone.xinzhi.app.ui.archive;

import app.collection.ui.CollectionOptions;

import recycler.BaseViewHolder;

import app.content.ui.ContentListFragment;
import app.content.ui.HeaderItem;
import app.content.ui.ContentItem;
import app.content.ui.TextItemViewHolder;

import lazy.LazyValue;

import kotlin.jvm.internal.Intrinsics;

import binding.MainScreenBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

import util.ViewUtils;

import app.archive.ui.ArchiveNavClickListener;
import app.archive.ui.ServiceProvider;
import app.archive.ui.ArchiveClickHandler;

import zone.xinzhi.app.model.common.PageData;
import zone.xinzhi.app.model.common.content.ContentBean;

import app.net.api.ArchivedNoteApi;
import app.result.ResultExtensionsKt;
import coroutine.context.AtomicHelper;
import app.util.UiUtils;
import androidx.appcompat.widget.PopupMenu;

public final class ArchiveListFragment extends ContentListFragment {
    public static final int $stable = 0;
    /**
     * Null until onCreateView runs; each getter below throws through checkNotNull if it is called
     * earlier.
     */
    public MainScreenBinding binding;

    /**
     * Created on the first getValue from ServiceProvider.INSTANCE, then shared by fetchPageData
     * and buildPageData.
     */
    public final LazyValue apiLazy = new LazyValue(ServiceProvider.INSTANCE);

    /**
     * Its title is filled in by onViewCreated, and getSelectedItem returns this same instance.
     */
    public final HeaderItem titleHolder = new HeaderItem(null, 3);
    public final CollectionOptions selectionState = new CollectionOptions(true, null);

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The threshold is 56 dp converted to pixels for the current context, set after
        // super.onViewCreated has run.
        this.scrollThreshold = AtomicHelper.dpToPx(requireContext(), 56);
        String string = getString(2131820855);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        HeaderItem headerItem = this.titleHolder;
        // getClass() throws NullPointerException if headerItem is null, before the title is
        // assigned.
        headerItem.getClass();
        headerItem.title = string;
        // The same string resource is used for the header item, this button and the title text, so
        // the three stay in step.
        getBackToTopButton().setText(2131820855);
        MainScreenBinding mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        // Both icons share one listener class; index 0 is the left icon and 1 the right, and the
        // listener acts on that index.
        mainScreenBinding.iconLeft.setOnClickListener(new ArchiveNavClickListener(this, 0));
        mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        mainScreenBinding.iconRight.setOnClickListener(new ArchiveNavClickListener(this, 1));
        mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        mainScreenBinding.iconRight.setImageResource(2131165477);
        mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        mainScreenBinding.sectionOne.label.setText(2131820850);
        mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        mainScreenBinding.sectionOne.icon.setImageResource(2131165504);
        mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        // Each section row gets a label, an icon and an ArchiveClickHandler. The indexes 0 to 3
        // follow sectionOne to sectionFour, so reordering the rows means changing the indexes with
        // them.
        ConstraintLayout constraintLayoutClContainer = (ConstraintLayout) mainScreenBinding.sectionOne.container;
        Intrinsics.checkNotNullExpressionValue(constraintLayoutClContainer, "clContainer");
        ViewUtils.setOnClickListener(constraintLayoutClContainer, new ArchiveClickHandler(this, 0));
        mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        mainScreenBinding.sectionTwo.label.setText(2131820573);
        mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        mainScreenBinding.sectionTwo.icon.setImageResource(2131165392);
        mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        ConstraintLayout constraintLayoutClContainer2 = (ConstraintLayout) mainScreenBinding.sectionTwo.container;
        Intrinsics.checkNotNullExpressionValue(constraintLayoutClContainer2, "clContainer");
        ViewUtils.setOnClickListener(constraintLayoutClContainer2, new ArchiveClickHandler(this, 1));
        mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        mainScreenBinding.sectionThree.label.setText(2131820967);
        mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        mainScreenBinding.sectionThree.icon.setImageResource(2131165536);
        mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        ConstraintLayout constraintLayoutClContainer3 = (ConstraintLayout) mainScreenBinding.sectionThree.container;
        Intrinsics.checkNotNullExpressionValue(constraintLayoutClContainer3, "clContainer");
        ViewUtils.setOnClickListener(constraintLayoutClContainer3, new ArchiveClickHandler(this, 2));
        mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        mainScreenBinding.sectionFour.label.setText(2131820636);
        mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        mainScreenBinding.sectionFour.icon.setImageResource(2131165418);
        mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        ConstraintLayout constraintLayoutClContainer4 = (ConstraintLayout) mainScreenBinding.sectionFour.container;
        Intrinsics.checkNotNullExpressionValue(constraintLayoutClContainer4, "clContainer");
        ViewUtils.setOnClickListener(constraintLayoutClContainer4, new ArchiveClickHandler(this, 3));
        mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        mainScreenBinding.titleText.setText(2131820855);
        // Loading starts only after the header title and all click handlers are set.
        startLoading();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is stored before its root is returned, which the getters rely on.
        return (this.binding = MainScreenBinding.inflate(layoutInflater)).getRoot();
    }

    @Override
    public final PageData fetchPageData(int page, int pageSize) {
        return (PageData) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(((ArchivedNoteApi) this.apiLazy.getValue()).listArchivedNotes(page, pageSize)), requireActivity());
    }

    @Override
    public final TextView getBackToTopButton() {
        MainScreenBinding mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        TextView textView = mainScreenBinding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(textView, "tvTitle");
        return textView;
    }

    @Override
    public final LinearLayout getBottomBarLayout() {
        MainScreenBinding mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        LinearLayout linearLayout = mainScreenBinding.actionRow;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llBottomSelectionBar");
        return linearLayout;
    }

    @Override
    public final ConstraintLayout getEditBarLayout() {
        MainScreenBinding mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        ConstraintLayout constraintLayout = mainScreenBinding.detailBlock.rootView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    @Override
    public final MaterialCardView getFilterCard() {
        MainScreenBinding mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        MaterialCardView materialCardView = (MaterialCardView) mainScreenBinding.detailBlock.cardView;
        Intrinsics.checkNotNullExpressionValue(materialCardView, "mcvSelectAll");
        return materialCardView;
    }

    @Override
    public final ConstraintLayout getNormalBarLayout() {
        MainScreenBinding mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        ConstraintLayout constraintLayout = mainScreenBinding.body;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "clToolbar");
        return constraintLayout;
    }

    @Override
    public final ConstraintLayout getOverlayView() {
        MainScreenBinding mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        ConstraintLayout constraintLayout = mainScreenBinding.header;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "clEmpty");
        return constraintLayout;
    }

    /**
     * getRecyclerView2 returns this same RecyclerView.
     */
    @Override
    public final RecyclerView getRecyclerView() {
        MainScreenBinding mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        RecyclerView recyclerView = (RecyclerView) mainScreenBinding.cardBlock.image;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv");
        return recyclerView;
    }

    @Override
    public final int getItemCount() {
        return 2131427559;
    }

    @Override
    public final CollectionOptions getSelectOptions() {
        return this.selectionState;
    }

    @Override
    public final TextView getSelectModeButton() {
        MainScreenBinding mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        TextView textView = (TextView) mainScreenBinding.detailBlock.footerText;
        Intrinsics.checkNotNullExpressionValue(textView, "tvDone");
        return textView;
    }

    @Override
    public final TextView getSelectedCountView() {
        MainScreenBinding mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        TextView textView = mainScreenBinding.detailBlock.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "tvTitle");
        return textView;
    }

    @Override
    public final TextView getSelectAllButton() {
        MainScreenBinding mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        TextView textView = (TextView) mainScreenBinding.detailBlock.subtitleText;
        Intrinsics.checkNotNullExpressionValue(textView, "tvSelectAll");
        return textView;
    }

    @Override
    public final SwipeRefreshLayout getSwipeRefresh() {
        MainScreenBinding mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) mainScreenBinding.cardBlock.cardView;
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "srl");
        return swipeRefreshLayout;
    }

    @Override
    public final ContentItem getSelectedItem() {
        return this.titleHolder;
    }

    @Override
    public final int getListLayoutId() {
        // The colour is resolved with a null theme, so no theme attributes are applied to it.
        return getResources().getColor(2131034944, null);
    }

    @Override
    public final RecyclerView getRecyclerView2() {
        MainScreenBinding mainScreenBinding = this.binding;
        Intrinsics.checkNotNull(mainScreenBinding);
        RecyclerView recyclerView = (RecyclerView) mainScreenBinding.cardBlock.image;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv");
        return recyclerView;
    }

    @Override
    public final BaseViewHolder createViewHolder(View view) {
        // Each row view passed in is wrapped in a TextItemViewHolder.
        return new TextItemViewHolder(view);
    }

    @Override
    public final PageData buildPageData() {
        // Unlike fetchPageData, this always asks for page 1 with 30 items, unwrapped the same way
        // against the host activity.
        return (PageData) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(((ArchivedNoteApi) this.apiLazy.getValue()).listArchivedNotes(1, 30)), requireActivity());
    }

    @Override
    public final void onMenuCreate(PopupMenu popupHolder, ContentBean item) {
        // The menu resource is inflated first so findItem can locate the item; if that id is
        // missing, findItem returns null and setTitle throws.
        popupHolder.inflate(2131558404);
        popupHolder.getMenu().findItem(2131230776).setTitle(UiUtils.createDefaultSpan());
    }
}
