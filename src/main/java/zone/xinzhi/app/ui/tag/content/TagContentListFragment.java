/*
 * Lists the notes carrying one tag inside a shared content-list screen. onViewCreated reads the
 * tag from the host activity's "tag_bean" extra and closes the host when the extra is absent.
 * Otherwise it puts the tag name into the header state and two text views, wires the top icons and
 * four section rows to click handlers, and then calls startLoading. Each page is requested from
 * the tag service through listTaggedNotes with the tag's id, and the result is unwrapped against
 * the host activity. The getters give the base class views from the one MainScreenBinding, which
 * onCreateView stores and which must exist before any getter runs.
 */
package zone.xinzhi.app.ui.tag.content;

import app.collection.ui.CollectionOptions;

import recycler.BaseViewHolder;

import app.content.ui.ContentItem;
import app.content.ui.ContentListFragment;
import app.content.ui.HeaderItem;
import app.content.ui.TextItemViewHolder;

import lazy.LazyValue;

import kotlin.jvm.internal.Intrinsics;

import app.net.api.TagApi;

import binding.MainScreenBinding;

import app.archive.ui.ArchiveNavClickListener;
import app.content.ui.SectionClickHandler;
import app.content.ui.ServiceLookup;

import android.app.Activity;
import android.content.Intent;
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

import androidx.appcompat.widget.PopupMenu;

import util.ViewUtils;

import app.util.UiUtils;

import app.result.ResultExtensionsKt;

import coroutine.context.AtomicHelper;

import zone.xinzhi.app.model.common.IdNameBean;
import zone.xinzhi.app.model.common.PageData;
import zone.xinzhi.app.model.common.content.ContentBean;

public final class TagContentListFragment extends ContentListFragment {
    public static final int DEFAULT_PAGE = 0;
    /**
     * This is the tag whose notes are listed. onViewCreated sets it from the intent, and every
     * method that reads it throws while it is still null.
     */
    public IdNameBean bean;
    public MainScreenBinding binding;
    /**
     * Each page request takes the TagApi from this holder with getValue.
     */
    public final LazyValue repoLazy;
    /**
     * This object is returned as the selected item. onViewCreated sets its title to the tag name.
     */
    public final HeaderItem titleState;
    public final CollectionOptions selectionState;

    public TagContentListFragment() {
        this.repoLazy = new LazyValue(ServiceLookup.tagService);
        this.titleState = new HeaderItem(null, 3);
        this.selectionState = new CollectionOptions(false, null);
    }

    @Override
    public PageData buildPageData() {
        TagApi tagApi = (TagApi) this.repoLazy.getValue();
        IdNameBean idNameBean = this.bean;
        if (idNameBean != null) {
            // The first load always asks for page 1 with 30 items. The raw result passes through
            // toDataResult and then unwrapOnActivity with getActivity(), which is null once the
            // fragment is detached.
            return (PageData) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(tagApi.listTaggedNotes(idNameBean.getId(), 1, 30)), this.getActivity());
        }
        Intrinsics.throwUninitializedPropertyAccessException("bean");
        throw null;
    }

    @Override
    public PageData fetchPageData(int page, int pageSize) {
        TagApi tagApi = (TagApi) this.repoLazy.getValue();
        IdNameBean idNameBean = this.bean;
        if (idNameBean != null) {
            // This follows the same path as buildPageData, but the page and page size come from
            // the caller.
            return (PageData) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(tagApi.listTaggedNotes(idNameBean.getId(), page, pageSize)), this.getActivity());
        }
        Intrinsics.throwUninitializedPropertyAccessException("bean");
        throw null;
    }

    @Override
    public ContentItem getSelectedItem() {
        // This is always the header state, never a row picked in the list.
        return this.titleState;
    }

    @Override
    public int getItemCount() {
        return 2131427559;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        // Every row is bound with the text item holder.
        return new TextItemViewHolder(view);
    }

    @Override
    public boolean isSelectable() {
        // Item selection is switched off for this list.
        return false;
    }

    @Override
    public RecyclerView getRecyclerView2() {
        MainScreenBinding screenBinding = this.binding;
        Intrinsics.checkNotNull(screenBinding);
        // The list sits in the card block's image slot, so that view must be a RecyclerView for
        // the cast to work. getRecyclerView returns the same view.
        RecyclerView rv = (RecyclerView) screenBinding.cardBlock.image;
        Intrinsics.checkNotNullExpressionValue(rv, "rv");
        return rv;
    }

    @Override
    public int getListLayoutId() {
        return getResources().getColor(2131034944, null);
    }

    @Override
    public RecyclerView getRecyclerView() {
        MainScreenBinding screenBinding = this.binding;
        Intrinsics.checkNotNull(screenBinding);
        RecyclerView rv = (RecyclerView) screenBinding.cardBlock.image;
        Intrinsics.checkNotNullExpressionValue(rv, "rv");
        return rv;
    }

    @Override
    public CollectionOptions getSelectOptions() {
        return this.selectionState;
    }

    @Override
    public boolean isRefreshEnabled() {
        // Pull-to-refresh is off, although getSwipeRefresh still supplies the layout.
        return false;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefresh() {
        MainScreenBinding screenBinding = this.binding;
        Intrinsics.checkNotNull(screenBinding);
        // This cast requires the card block's cardView slot to be a SwipeRefreshLayout.
        SwipeRefreshLayout srl = (SwipeRefreshLayout) screenBinding.cardBlock.cardView;
        Intrinsics.checkNotNullExpressionValue(srl, "srl");
        return srl;
    }

    @Override
    public LinearLayout getBottomBarLayout() {
        MainScreenBinding screenBinding = this.binding;
        Intrinsics.checkNotNull(screenBinding);
        LinearLayout bottomBar = screenBinding.actionRow;
        Intrinsics.checkNotNullExpressionValue(bottomBar, "llBottomSelectionBar");
        return bottomBar;
    }

    @Override
    public TextView getSelectAllButton() {
        MainScreenBinding screenBinding = this.binding;
        Intrinsics.checkNotNull(screenBinding);
        // The detail block supplies the edit-bar controls: its subtitle, footer and title views
        // and its card serve as select-all, done, selected count and select-all card.
        TextView selectAll = (TextView) screenBinding.detailBlock.subtitleText;
        Intrinsics.checkNotNullExpressionValue(selectAll, "tvSelectAll");
        return selectAll;
    }

    @Override
    public TextView getSelectModeButton() {
        MainScreenBinding screenBinding = this.binding;
        Intrinsics.checkNotNull(screenBinding);
        TextView done = (TextView) screenBinding.detailBlock.footerText;
        Intrinsics.checkNotNullExpressionValue(done, "tvDone");
        return done;
    }

    @Override
    public TextView getSelectedCountView() {
        MainScreenBinding screenBinding = this.binding;
        Intrinsics.checkNotNull(screenBinding);
        TextView title = screenBinding.detailBlock.titleText;
        Intrinsics.checkNotNullExpressionValue(title, "tvTitle");
        return title;
    }

    @Override
    public MaterialCardView getFilterCard() {
        MainScreenBinding screenBinding = this.binding;
        Intrinsics.checkNotNull(screenBinding);
        MaterialCardView selectAllCard = (MaterialCardView) screenBinding.detailBlock.cardView;
        Intrinsics.checkNotNullExpressionValue(selectAllCard, "mcvSelectAll");
        return selectAllCard;
    }

    @Override
    public ConstraintLayout getNormalBarLayout() {
        MainScreenBinding screenBinding = this.binding;
        Intrinsics.checkNotNull(screenBinding);
        // The body layout is handed back as the normal bar, while the detail block root below
        // serves as the edit bar.
        ConstraintLayout toolbar = screenBinding.body;
        Intrinsics.checkNotNullExpressionValue(toolbar, "clToolbar");
        return toolbar;
    }

    @Override
    public ConstraintLayout getEditBarLayout() {
        MainScreenBinding screenBinding = this.binding;
        Intrinsics.checkNotNull(screenBinding);
        ConstraintLayout root = screenBinding.detailBlock.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public ConstraintLayout getOverlayView() {
        MainScreenBinding screenBinding = this.binding;
        Intrinsics.checkNotNull(screenBinding);
        // The header layout is handed back as the overlay view.
        ConstraintLayout empty = screenBinding.header;
        Intrinsics.checkNotNullExpressionValue(empty, "clEmpty");
        return empty;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is kept in a field for every getter. Nothing in this class clears it, so the
        // getters' checkNotNull fails only if a getter runs before this point.
        MainScreenBinding screenBinding = MainScreenBinding.inflate(inflater);
        this.binding = screenBinding;
        return screenBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Activity activity = this.getActivity();
        Intent intent;
        IdNameBean tagBean;
        if (activity != null && (intent = activity.getIntent()) != null) {
            // A missing extra gives null here, which is handled the same way as having no activity
            // or no intent.
            tagBean = (IdNameBean) intent.getParcelableExtra("tag_bean");
        } else {
            tagBean = null;
        }
        // Without a tag there is nothing to show, so close the host screen.
        if (tagBean == null) {
            Activity hostActivity = this.getActivity();
            if (hostActivity != null) {
                // This returns before bean is set and before startLoading, so no page request is
                // made without a tag.
                hostActivity.finish();
            }
            return;
        }
        this.bean = tagBean;
        // The inherited scrollThreshold is set to 56 dp converted to pixels for this context.
        scrollThreshold = AtomicHelper.dpToPx(requireContext(), 56);
        IdNameBean idNameBean = this.bean;
        if (idNameBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bean");
            throw null;
        }
        String name = idNameBean.getName();
        HeaderItem headerItem = this.titleState;
        // A null tag name makes this check throw before the header title is set.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        headerItem.title = name;
        // The tag name is written to three places: the header state, the subtitle view returned by
        // getBackToTopButton, and the main title view below.
        TextView titleView = this.getBackToTopButton();
        IdNameBean idNameBean1 = this.bean;
        if (idNameBean1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bean");
            throw null;
        }
        titleView.setText(idNameBean1.getName());
        MainScreenBinding screenBinding = this.binding;
        Intrinsics.checkNotNull(screenBinding);
        IdNameBean idNameBean2 = this.bean;
        if (idNameBean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bean");
            throw null;
        }
        String name1 = idNameBean2.getName();
        screenBinding.titleText.setText(name1);
        MainScreenBinding screenBinding1 = this.binding;
        Intrinsics.checkNotNull(screenBinding1);
        // Both top icons use the same listener class, built with this fragment. The two listeners
        // differ only by the index passed, 0 for the left icon and 1 for the right.
        screenBinding1.iconLeft.setOnClickListener(new ArchiveNavClickListener(this, 0));
        MainScreenBinding screenBinding2 = this.binding;
        Intrinsics.checkNotNull(screenBinding2);
        screenBinding2.iconRight.setOnClickListener(new ArchiveNavClickListener(this, 1));
        MainScreenBinding screenBinding3 = this.binding;
        Intrinsics.checkNotNull(screenBinding3);
        screenBinding3.iconRight.setImageResource(2131165477);
        MainScreenBinding screenBinding4 = this.binding;
        Intrinsics.checkNotNull(screenBinding4);
        screenBinding4.sectionOne.label.setText(2131820850);
        MainScreenBinding screenBinding5 = this.binding;
        Intrinsics.checkNotNull(screenBinding5);
        screenBinding5.sectionOne.icon.setImageResource(2131165504);
        MainScreenBinding screenBinding6 = this.binding;
        Intrinsics.checkNotNull(screenBinding6);
        ConstraintLayout sectionOneContainer = (ConstraintLayout) screenBinding6.sectionOne.container;
        Intrinsics.checkNotNullExpressionValue(sectionOneContainer, "clContainer");
        // Each of the four section rows gets a label, an icon and a SectionClickHandler with its
        // own index, 0 to 3 in order, and the same steps repeat for the rows below.
        ViewUtils.setOnClick(sectionOneContainer, new SectionClickHandler(this, 0));
        MainScreenBinding screenBinding7 = this.binding;
        Intrinsics.checkNotNull(screenBinding7);
        screenBinding7.sectionTwo.label.setText(2131820573);
        MainScreenBinding screenBinding8 = this.binding;
        Intrinsics.checkNotNull(screenBinding8);
        screenBinding8.sectionTwo.icon.setImageResource(2131165392);
        MainScreenBinding screenBinding9 = this.binding;
        Intrinsics.checkNotNull(screenBinding9);
        ConstraintLayout sectionTwoContainer = (ConstraintLayout) screenBinding9.sectionTwo.container;
        Intrinsics.checkNotNullExpressionValue(sectionTwoContainer, "clContainer");
        ViewUtils.setOnClick(sectionTwoContainer, new SectionClickHandler(this, 1));
        MainScreenBinding screenBinding10 = this.binding;
        Intrinsics.checkNotNull(screenBinding10);
        screenBinding10.sectionThree.label.setText(2131820853);
        MainScreenBinding screenBinding11 = this.binding;
        Intrinsics.checkNotNull(screenBinding11);
        screenBinding11.sectionThree.icon.setImageResource(2131165394);
        MainScreenBinding screenBinding12 = this.binding;
        Intrinsics.checkNotNull(screenBinding12);
        ConstraintLayout sectionThreeContainer = (ConstraintLayout) screenBinding12.sectionThree.container;
        Intrinsics.checkNotNullExpressionValue(sectionThreeContainer, "clContainer");
        ViewUtils.setOnClick(sectionThreeContainer, new SectionClickHandler(this, 2));
        MainScreenBinding screenBinding13 = this.binding;
        Intrinsics.checkNotNull(screenBinding13);
        screenBinding13.sectionFour.label.setText(2131820636);
        MainScreenBinding screenBinding14 = this.binding;
        Intrinsics.checkNotNull(screenBinding14);
        screenBinding14.sectionFour.icon.setImageResource(2131165418);
        MainScreenBinding screenBinding15 = this.binding;
        Intrinsics.checkNotNull(screenBinding15);
        ConstraintLayout sectionFourContainer = (ConstraintLayout) screenBinding15.sectionFour.container;
        Intrinsics.checkNotNullExpressionValue(sectionFourContainer, "clContainer");
        ViewUtils.setOnClick(sectionFourContainer, new SectionClickHandler(this, 3));
        // Loading starts only after bean and the views are set, because the page requests read
        // bean.
        this.startLoading();
    }

    @Override
    public void onMenuCreate(PopupMenu popupHolder, ContentBean contentBean) {
        // Each popup inflates the same menu whatever item is passed in, then retitles one entry
        // with the span from UiUtils.
        popupHolder.inflate(2131558405);
        popupHolder.getMenu().findItem(2131230776).setTitle(UiUtils.createDefaultSpan());
    }

    @Override
    public TextView getBackToTopButton() {
        MainScreenBinding screenBinding = this.binding;
        Intrinsics.checkNotNull(screenBinding);
        // The subtitle view is returned here, not the title view, and onViewCreated writes the tag
        // name into it.
        TextView title = screenBinding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(title, "tvTitle");
        return title;
    }
}
