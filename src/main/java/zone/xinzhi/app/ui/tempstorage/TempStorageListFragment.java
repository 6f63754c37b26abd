/*
 * Shows a paged list of temporary-storage notes by filling in the hooks of ContentListFragment:
 * how pages are fetched and which views make up the list, toolbars, edit bar and empty state.
 * onCreateView inflates the screen, checks every required child and stores them in one
 * MainScreenBinding; each view getter reads that binding, so they work only after onCreateView has
 * run. onViewCreated then sets the header title, wires the two toolbar icons and four section rows
 * to click handlers that get this fragment and an index, and calls startLoading last. Pages come
 * from a TempStorageApi created lazily on first use and unwrapped against the host activity.
 */
package zone.xinzhi.app.ui.tempstorage;

import app.collection.ui.CollectionOptions;

import recycler.BaseViewHolder;

import app.content.ui.ContentItem;
import app.content.ui.ContentListFragment;
import app.content.ui.HeaderItem;
import app.content.ui.TextItemViewHolder;

import lazy.LazyValue;

import kotlin.jvm.internal.Intrinsics;

import app.net.api.TempStorageApi;

import coroutine.context.AtomicHelper;

import binding.ItemSlotBinding;
import binding.CardRowBinding;
import binding.ImageCardBinding;
import binding.MainScreenBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.archive.ui.ArchiveNavClickListener;
import app.content.ui.ServiceLookup;
import app.content.ui.SectionClickHandler;

import com.google.android.material.card.MaterialCardView;

import app.result.ResultExtensionsKt;

import androidx.appcompat.widget.PopupMenu;

import util.ViewUtils;

import views.ViewFinder;

import zone.xinzhi.app.model.common.PageData;
import zone.xinzhi.app.model.common.content.ContentBean;

public final class TempStorageListFragment extends ContentListFragment {

    /**
     * Static marker that is always 0.
     */
    public static final int $stable;

    public MainScreenBinding binding;

    /**
     * Holds the service lookup; the API object is produced only when getValue is first called by a
     * page load.
     */
    public final LazyValue apiService;

    /**
     * Shared header entry: onViewCreated fills in its title and getSelectedItem hands the same
     * instance to the base class.
     */
    public final HeaderItem headerItem;

    public final CollectionOptions collectionOptions;

    static {
        $stable = 0;
    }

    public TempStorageListFragment() {
        ServiceLookup itemDispatcher = ServiceLookup.tempStorageService;
        this.apiService = new LazyValue(itemDispatcher);
        // The title starts as null and is set in onViewCreated.
        this.headerItem = new HeaderItem(null, 3);
        // One CollectionOptions instance, returned on every getSelectOptions call.
        this.collectionOptions = new CollectionOptions(true, null);
    }

    @Override
    public final PageData buildPageData() {
        // The first page is always page 1 with 30 items, whatever page size the base class later
        // passes to fetchPageData.
        return (PageData) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(((TempStorageApi) this.apiService.getValue()).listTempStorageNotes(1, 30)), requireActivity());
    }

    /**
     * Same chain as buildPageData with caller-chosen paging, so (2, 30) asks the service for the
     * second block of 30 notes; requireActivity throws IllegalStateException if the fragment is no
     * longer attached.
     */
    @Override
    public final PageData fetchPageData(int page, int pageSize) {
        return (PageData) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(((TempStorageApi) this.apiService.getValue()).listTempStorageNotes(page, pageSize)), requireActivity());
    }

    @Override
    public final int getListLayoutId() {
        return getResources().getColor(2131034944, null);
    }

    @Override
    public final LinearLayout getBottomBarLayout() {
        // Every view getter follows this pattern: checkNotNull throws if the binding is still
        // null, meaning onCreateView has not run yet.
        MainScreenBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        LinearLayout llBottomSelectionBar = viewBinding.actionRow;
        Intrinsics.checkNotNullExpressionValue(llBottomSelectionBar, "llBottomSelectionBar");
        return llBottomSelectionBar;
    }

    @Override
    public final ConstraintLayout getEditBarLayout() {
        MainScreenBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        // The edit bar is the whole detailBlock; the select-all text, done text, select-all card
        // and selected-count title returned further down are children of it.
        ConstraintLayout root = viewBinding.detailBlock.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final CollectionOptions getSelectOptions() {
        return this.collectionOptions;
    }

    @Override
    public final ConstraintLayout getOverlayView() {
        MainScreenBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ConstraintLayout clEmpty = viewBinding.header;
        Intrinsics.checkNotNullExpressionValue(clEmpty, "clEmpty");
        return clEmpty;
    }

    @Override
    public final ContentItem getSelectedItem() {
        return this.headerItem;
    }

    /**
     * The same menu resource is inflated for every item; the bean does not affect it.
     */
    @Override
    public final void onMenuCreate(PopupMenu popupHolder, ContentBean bean) {
        popupHolder.inflate(2131558407);
    }

    @Override
    public final BaseViewHolder createViewHolder(View view) {
        // Each row view passed in gets a TextItemViewHolder.
        return new TextItemViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return 2131427559;
    }

    @Override
    public final ConstraintLayout getNormalBarLayout() {
        MainScreenBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        // The normal toolbar is the body layout, shown in place of the detailBlock edit bar.
        ConstraintLayout clToolbar = viewBinding.body;
        Intrinsics.checkNotNullExpressionValue(clToolbar, "clToolbar");
        return clToolbar;
    }

    @Override
    public final RecyclerView getRecyclerView() {
        MainScreenBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        // The view stored as cardBlock.image must be a RecyclerView, and cardView in the same
        // block must be a SwipeRefreshLayout for getSwipeRefresh; a different layout would fail
        // these casts with ClassCastException.
        RecyclerView rv = (RecyclerView) viewBinding.cardBlock.image;
        Intrinsics.checkNotNullExpressionValue(rv, "rv");
        return rv;
    }

    @Override
    public final SwipeRefreshLayout getSwipeRefresh() {
        MainScreenBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        SwipeRefreshLayout srl = (SwipeRefreshLayout) viewBinding.cardBlock.cardView;
        Intrinsics.checkNotNullExpressionValue(srl, "srl");
        return srl;
    }

    @Override
    public final TextView getSelectAllButton() {
        MainScreenBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        TextView tvSelectAll = (TextView) viewBinding.detailBlock.subtitleText;
        Intrinsics.checkNotNullExpressionValue(tvSelectAll, "tvSelectAll");
        return tvSelectAll;
    }

    @Override
    public final TextView getSelectModeButton() {
        MainScreenBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        TextView tvDone = (TextView) viewBinding.detailBlock.footerText;
        Intrinsics.checkNotNullExpressionValue(tvDone, "tvDone");
        return tvDone;
    }

    @Override
    public final MaterialCardView getFilterCard() {
        MainScreenBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        MaterialCardView mcvSelectAll = (MaterialCardView) viewBinding.detailBlock.cardView;
        Intrinsics.checkNotNullExpressionValue(mcvSelectAll, "mcvSelectAll");
        return mcvSelectAll;
    }

    @Override
    public final TextView getSelectedCountView() {
        MainScreenBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        TextView tvTitle = viewBinding.detailBlock.titleText;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
        return tvTitle;
    }

    @Override
    public final RecyclerView getRecyclerView2() {
        // Returns the same RecyclerView instance as getRecyclerView.
        MainScreenBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        RecyclerView rv = (RecyclerView) viewBinding.cardBlock.image;
        Intrinsics.checkNotNullExpressionValue(rv, "rv");
        return rv;
    }

    @Override
    public final TextView getBackToTopButton() {
        MainScreenBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        // The subtitle text view; onViewCreated sets its text and copies it into titleText.
        TextView tvTitle = viewBinding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
        return tvTitle;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent and not attached; the container argument is not used, and the
        // returned root is attached by the fragment manager.
        View viewInflate = inflater.inflate(2131427439, (ViewGroup) null, false);
        // id always holds the resource of the lookup in progress, so when any required child is
        // missing the nested ifs fall through to the throw with that id; for example, if the
        // 2131230925 layout is absent, the message names that resource.
        int id = 2131230850;
        // Some children, such as this one, the 2131231169 image, the 2131231427 group and the
        // 2131231566 text, are only checked for presence and not kept in the binding.
        if (ViewFinder.findChildViewById(viewInflate, 2131230850) != null) {
            id = 2131230902;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(viewInflate, 2131230902);
            if (constraintLayout != null) {
                id = 2131230925;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(viewInflate, 2131230925);
                if (constraintLayout2 != null) {
                    id = 2131231059;
                    View childView = ViewFinder.findChildViewById(viewInflate, 2131231059);
                    if (childView != null) {
                        // Included layouts are wrapped by their own bind helpers, giving nested
                        // bindings such as the four section rows and the card block.
                        ItemSlotBinding bindConstraint = ItemSlotBinding.bindConstraint(childView);
                        id = 2131231060;
                        View childView2 = ViewFinder.findChildViewById(viewInflate, 2131231060);
                        if (childView2 != null) {
                            ItemSlotBinding bindConstraint2 = ItemSlotBinding.bindConstraint(childView2);
                            id = 2131231069;
                            View childView3 = ViewFinder.findChildViewById(viewInflate, 2131231069);
                            if (childView3 != null) {
                                ImageCardBinding bindSwipe = ImageCardBinding.bindSwipe(childView3);
                                id = 2131231070;
                                View childView4 = ViewFinder.findChildViewById(viewInflate, 2131231070);
                                if (childView4 != null) {
                                    ItemSlotBinding bindConstraint3 = ItemSlotBinding.bindConstraint(childView4);
                                    id = 2131231072;
                                    View childView5 = ViewFinder.findChildViewById(viewInflate, 2131231072);
                                    if (childView5 != null) {
                                        ItemSlotBinding bindConstraint4 = ItemSlotBinding.bindConstraint(childView5);
                                        id = 2131231150;
                                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(viewInflate, 2131231150);
                                        if (imageView != null) {
                                            id = 2131231169;
                                            if (((ImageView) ViewFinder.findChildViewById(viewInflate, 2131231169)) != null) {
                                                id = 2131231196;
                                                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(viewInflate, 2131231196);
                                                if (imageView2 != null) {
                                                    id = 2131231224;
                                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(viewInflate, 2131231224);
                                                    if (linearLayout != null) {
                                                        id = 2131231427;
                                                        if (((Group) ViewFinder.findChildViewById(viewInflate, 2131231427)) != null) {
                                                            id = 2131231428;
                                                            View childView6 = ViewFinder.findChildViewById(viewInflate, 2131231428);
                                                            if (childView6 != null) {
                                                                CardRowBinding cardRowBindingBind = CardRowBinding.bind(childView6);
                                                                id = 2131231566;
                                                                if (((TextView) ViewFinder.findChildViewById(viewInflate, 2131231566)) != null) {
                                                                    id = 2131231567;
                                                                    TextView textView = (TextView) ViewFinder.findChildViewById(viewInflate, 2131231567);
                                                                    if (textView != null) {
                                                                        id = 2131231622;
                                                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(viewInflate, 2131231622);
                                                                        if (textView2 != null) {
                                                                            // The root must be a ConstraintLayout; the binding
                                                                            // is stored before returning so the getters and
                                                                            // onViewCreated can read it.
                                                                            ConstraintLayout container = (ConstraintLayout) viewInflate;
                                                                            this.binding = new MainScreenBinding(container, constraintLayout, constraintLayout2, bindConstraint, bindConstraint2, bindSwipe, bindConstraint3, bindConstraint4, imageView, imageView2, linearLayout, cardRowBindingBind, textView, textView2);
                                                                            return container;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id));
        throw new NullPointerException(strConcat);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base class sets up first; the threshold and header below are assigned after it.
        super.onViewCreated(view, bundle);
        // Stores the value AtomicHelper.dpToPx derives from 56 in the base-class field
        // scrollThreshold.
        this.scrollThreshold = AtomicHelper.dpToPx(requireContext(), 56);
        String string = getString(2131820865);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        HeaderItem headerItem = this.headerItem;
        headerItem.getClass();
        headerItem.title = string;
        // Text is set from a resource, then read back and copied to titleText, so the header item,
        // the subtitle and the title all show the same string.
        getBackToTopButton().setText(2131820865);
        MainScreenBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        CharSequence text = getBackToTopButton().getText();
        viewBinding.titleText.setText(text);
        MainScreenBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        // Both toolbar icons share one listener class; index 0 and index 1 tell the two clicks
        // apart.
        viewBinding2.iconLeft.setOnClickListener(new ArchiveNavClickListener(this, 0));
        MainScreenBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        viewBinding3.iconRight.setOnClickListener(new ArchiveNavClickListener(this, 1));
        MainScreenBinding viewBinding4 = this.binding;
        Intrinsics.checkNotNull(viewBinding4);
        // Each of the four section rows gets a label, an icon and a SectionClickHandler whose
        // index, 0 to 3, matches its order on screen.
        viewBinding4.sectionOne.label.setText(2131820850);
        MainScreenBinding viewBinding5 = this.binding;
        Intrinsics.checkNotNull(viewBinding5);
        viewBinding5.sectionOne.icon.setImageResource(2131165504);
        MainScreenBinding viewBinding6 = this.binding;
        Intrinsics.checkNotNull(viewBinding6);
        ConstraintLayout clContainer = (ConstraintLayout) viewBinding6.sectionOne.container;
        Intrinsics.checkNotNullExpressionValue(clContainer, "clContainer");
        // Clicks are bound on the row's container rather than on its label or icon, so the whole
        // row responds.
        ViewUtils.bindClickListener(clContainer, new SectionClickHandler(this, 0));
        MainScreenBinding viewBinding7 = this.binding;
        Intrinsics.checkNotNull(viewBinding7);
        viewBinding7.sectionTwo.label.setText(2131820573);
        MainScreenBinding viewBinding8 = this.binding;
        Intrinsics.checkNotNull(viewBinding8);
        viewBinding8.sectionTwo.icon.setImageResource(2131165392);
        MainScreenBinding viewBinding9 = this.binding;
        Intrinsics.checkNotNull(viewBinding9);
        ConstraintLayout clContainer2 = (ConstraintLayout) viewBinding9.sectionTwo.container;
        Intrinsics.checkNotNullExpressionValue(clContainer2, "clContainer");
        ViewUtils.bindClickListener(clContainer2, new SectionClickHandler(this, 1));
        MainScreenBinding viewBinding10 = this.binding;
        Intrinsics.checkNotNull(viewBinding10);
        viewBinding10.sectionThree.label.setText(2131820853);
        MainScreenBinding viewBinding11 = this.binding;
        Intrinsics.checkNotNull(viewBinding11);
        viewBinding11.sectionThree.icon.setImageResource(2131165394);
        MainScreenBinding viewBinding12 = this.binding;
        Intrinsics.checkNotNull(viewBinding12);
        ConstraintLayout clContainer3 = (ConstraintLayout) viewBinding12.sectionThree.container;
        Intrinsics.checkNotNullExpressionValue(clContainer3, "clContainer");
        ViewUtils.bindClickListener(clContainer3, new SectionClickHandler(this, 2));
        MainScreenBinding viewBinding13 = this.binding;
        Intrinsics.checkNotNull(viewBinding13);
        viewBinding13.sectionFour.label.setText(2131820636);
        MainScreenBinding viewBinding14 = this.binding;
        Intrinsics.checkNotNull(viewBinding14);
        viewBinding14.sectionFour.icon.setImageResource(2131165418);
        MainScreenBinding viewBinding15 = this.binding;
        Intrinsics.checkNotNull(viewBinding15);
        ConstraintLayout clContainer4 = (ConstraintLayout) viewBinding15.sectionFour.container;
        Intrinsics.checkNotNullExpressionValue(clContainer4, "clContainer");
        ViewUtils.bindClickListener(clContainer4, new SectionClickHandler(this, 3));
        // Loading starts only after all views, texts and listeners are in place, as the last step.
        startLoading();
    }
}
