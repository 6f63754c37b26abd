/*
 * Shows the detail screen of one collection as a content list: it reads a MiniCollectionBean from
 * the host activity's intent, binds the collection_detail layout view by view, and loads the
 * collection's contents through CollectionApi. Every view getter reads binding, so the getters
 * work only between onCreateView and onDestroyView and throw a NullPointerException outside that
 * window. onViewCreated stores miniBean, wires the toolbar and four action cards, tints a gradient
 * with the collection's main color, registers the fragment in ActivityRefs.pending and only then
 * calls startLoading; onDestroyView removes that registration. buildPageData loads the first page
 * and keeps the full detail in collectionDetail, while fetchPageData fetches any requested page
 * and returns only its content.
 */
package zone.xinzhi.app.ui.collection.detail;

import app.collection.detail.CollectionDetailAction;
import app.collection.detail.CollectionDetailClickListener;
import app.collection.detail.CollectionDetailHeaderViewHolder;
import app.collection.detail.CollectionDetailServiceProvider;
import app.collection.detail.CollectionDetailUpdateAction;
import app.collection.detail.CollectionDetailViewAction;

import common.EmptyStateView;

import app.collection.ui.CollectionOptions;

import recycler.BaseViewHolder;

import app.content.ui.ContentItem;
import app.content.ui.ContentListFragment;

import presenter.ListPresenter;

import lazy.LazyValue;

import kotlin.jvm.internal.Intrinsics;

import app.net.api.CollectionApi;

import coroutine.context.AtomicHelper;

import app.ui.ToastHelper;

import binding.CardItemBinding;
import binding.CardRowBinding;
import binding.CollectionDetailBinding;
import binding.ImageCardBinding;
import binding.StatsCardsBinding;

import app.util.ActivityRefs;
import app.util.UiUtils;

import app.result.ResultExtensionsKt;

import androidx.appcompat.widget.PopupMenu;

import util.ViewUtils;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

import zone.xinzhi.app.R;
import zone.xinzhi.app.model.collection.detail.CollectionDetailBean;
import zone.xinzhi.app.model.collection.list.MiniCollectionBean;
import zone.xinzhi.app.model.common.PageData;
import zone.xinzhi.app.model.common.content.ContentBean;

public final class CollectionDetailFragment extends ContentListFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set only when every lookup in onCreateView succeeds and cleared in onDestroyView; each
     * getter below passes it through Intrinsics.checkNotNull, which throws a NullPointerException
     * when it is null.
     */
    public CollectionDetailBinding binding;

    /**
     * Holds the API service created from CollectionDetailServiceProvider.INSTANCE; fetchPageData
     * and buildPageData cast its value to CollectionApi.
     */
    public final LazyValue apiLazy =
            new LazyValue(
                    CollectionDetailServiceProvider.INSTANCE);

    /**
     * Set in onViewCreated from the intent extra "collection". onMenuCreate, fetchPageData and
     * buildPageData throw UninitializedPropertyAccessException if they read it while it is still
     * null.
     */
    public MiniCollectionBean miniBean;

    /**
     * Stays null until buildPageData gets a non-null result, so onMenuCreate falls back to
     * miniBean and getSelectedItem returns null before the first load.
     */
    public CollectionDetailBean collectionDetail;

    /**
     * getSelectOptions casts the value this produces to CollectionOptions.
     */
    public final LazyValue adapterLazy =
            new LazyValue(
                    new CollectionDetailAction(this, 5));

    /**
     * Built in onViewCreated around the root view of the stats cards inside the image card.
     */
    public CollectionDetailHeaderViewHolder emptyHeaderVH;

    /**
     * The bottom selection bar is the view with id ll_bottom_selection_bar, held as bottomBar in
     * the binding.
     */
    @Override
    public final LinearLayout getBottomBarLayout() {
        CollectionDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        LinearLayout llBottomSelectionBar = binding.bottomBar;
        Intrinsics.checkNotNullExpressionValue(llBottomSelectionBar, "llBottomSelectionBar");
        return llBottomSelectionBar;
    }

    /**
     * Inflates with a null parent and attachToRoot false, then checks each view in a fixed order.
     * Before each lookup, i is set to that view's id. A failure therefore reports exactly the view
     * that was being looked up. For example, if ll_menu is absent, i already holds ll_menu, the
     * chain breaks out of missingView, and the exception names ll_menu.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.collection_detail, null, false);
        // Starts at card_view so that a missing first view falls straight through to the final
        // throw with the right id.
        int i = R.id.card_view;
        // Looks up every view of the layout; the first missing one is reported below.
        missingView:
        {
            if (ViewBindings.findChildViewById(view, R.id.card_view) != null) {
                i = R.id.image_card;
                View image_card = ViewBindings.findChildViewById(view, R.id.image_card);
                if (image_card != null) {
                    // Children of image_card are tracked in innerId instead of i, because their
                    // names are resolved against image_card's resources in the inner throw.
                    int innerId = R.id.stats_cards;
                    View statsCardsView = ViewBindings.findChildViewById(image_card, R.id.stats_cards);
                    if (statsCardsView != null) {
                        StatsCardsBinding stats_cards = StatsCardsBinding.bind(statsCardsView);
                        View cards2 = ViewBindings.findChildViewById(image_card, R.id.empty_state_view);
                        if (cards2 != null) {
                            // The stats-cards and empty-state bindings are nested into the image
                            // card binding before the lookups in the outer layout continue.
                            ImageCardBinding imageCardBinding = new ImageCardBinding((ConstraintLayout) image_card, stats_cards, EmptyStateView.bind(cards2), 4);
                            i = R.id.cl_toolbar;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_toolbar);
                            if (constraintLayout != null) {
                                i = R.id.first_card;
                                View firstCard = ViewBindings.findChildViewById(view, R.id.first_card);
                                if (firstCard != null) {
                                    CardItemBinding bindConstraint = CardItemBinding.bind(firstCard);
                                    i = R.id.second_card;
                                    View secondCard = ViewBindings.findChildViewById(view, R.id.second_card);
                                    if (secondCard != null) {
                                        CardItemBinding bindConstraint2 = CardItemBinding.bind(secondCard);
                                        i = R.id.third_card;
                                        View thirdCard = ViewBindings.findChildViewById(view, R.id.third_card);
                                        if (thirdCard != null) {
                                            CardItemBinding bindConstraint3 = CardItemBinding.bind(thirdCard);
                                            i = R.id.fourth_card;
                                            View fourthCard = ViewBindings.findChildViewById(view, R.id.fourth_card);
                                            if (fourthCard != null) {
                                                CardItemBinding bindConstraint4 = CardItemBinding.bind(fourthCard);
                                                i = R.id.list_layout;
                                                View listLayout = ViewBindings.findChildViewById(view, R.id.list_layout);
                                                if (listLayout != null) {
                                                    // The list_layout binding carries the
                                                    // SwipeRefreshLayout and RecyclerView that
                                                    // getSwipeRefresh and getRecyclerView later cast out
                                                    // of it.
                                                    ImageCardBinding bindSwipe = ImageCardBinding.bindSwipe(listLayout);
                                                    i = R.id.ll_back;
                                                    ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.ll_back);
                                                    if (backButton != null) {
                                                        i = R.id.ll_menu;
                                                        ImageView menuButton = (ImageView) ViewBindings.findChildViewById(view, R.id.ll_menu);
                                                        if (menuButton != null) {
                                                            i = R.id.ll_bottom_selection_bar;
                                                            LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_bottom_selection_bar);
                                                            if (bottomBar != null) {
                                                                i = R.id.radio_group;
                                                                Group radioGroups = (Group) ViewBindings.findChildViewById(view, R.id.radio_group);
                                                                if (radioGroups != null) {
                                                                    i = R.id.selection_bar;
                                                                    View selectionBar = ViewBindings.findChildViewById(view, R.id.selection_bar);
                                                                    if (selectionBar != null) {
                                                                        CardRowBinding bind = CardRowBinding.bind(selectionBar);
                                                                        i = R.id.tv_title;
                                                                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                        if (titleView != null) {
                                                                            i = R.id.view_gradient;
                                                                            View gradientView = ViewBindings.findChildViewById(view, R.id.view_gradient);
                                                                            if (gradientView != null) {
                                                                                // Reached only when all fourteen views exist; the
                                                                                // inflated root itself must be a ConstraintLayout
                                                                                // for this cast.
                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                binding = new CollectionDetailBinding(root, imageCardBinding, constraintLayout, bindConstraint, bindConstraint2, bindConstraint3, bindConstraint4, bindSwipe, backButton, menuButton, bottomBar, bind, titleView, gradientView);
                                                                                return root;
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
                            // Reached when any lookup after empty_state_view fails; it skips the
                            // inner throw so the outer one reports the id held in i.
                            break missingView;
                        }
                        // Reached only when empty_state_view is missing. If stats_cards was
                        // missing instead, innerId still holds stats_cards from its initial
                        // assignment.
                        innerId = R.id.empty_state_view;
                    }
                    // Uses image_card's resources because innerId names a child of that view.
                    String resourceName = image_card.getResources().getResourceName(innerId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        // Reached when card_view or image_card is missing, which falls out of the if blocks, or
        // through the break above.
        String resourceName2 = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    /**
     * Edit mode uses the root of the selection-bar row binding.
     */
    @Override
    public final ConstraintLayout getEditBarLayout() {
        CollectionDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ConstraintLayout root = binding.selectionBar.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Normal mode uses the cl_toolbar layout.
     */
    @Override
    public final ConstraintLayout getNormalBarLayout() {
        CollectionDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ConstraintLayout clToolbar = binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(clToolbar, "clToolbar");
        return clToolbar;
    }

    /**
     * Clearing binding releases the view tree; any getter called after this throws. The removal
     * from ActivityRefs.pending balances the add in onViewCreated.
     */
    @Override
    public final void onDestroyView() {
        this.binding = null;
        ListPresenter listPresenter = ActivityRefs.listPresenter;
        ActivityRefs.pending.remove(this);
        super.onDestroyView();
    }

    /**
     * Paints gradientView with a gradient that fades from the given color to 0, which is fully
     * transparent. For example, 0xFF336699 starts opaque and ends with alpha zero.
     */
    public final void setGradientBackground(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // For GradientDrawable, shape 0 is RECTANGLE and gradient type 0 is LINEAR_GRADIENT. No
        // orientation is set, so the drawable's default of top to bottom applies.
        gradientDrawable.setShape(0);
        gradientDrawable.setGradientType(0);
        gradientDrawable.setColors(new int[]{color, 0});
        CollectionDetailBinding binding = this.binding;
        CollectionDetailBinding binding3 = binding;
        Intrinsics.checkNotNull(binding3);
        binding3.gradientView.setBackground(gradientDrawable);
    }

    /**
     * The order matters. miniBean and the header holder are set up before any listener or load,
     * and startLoading comes last, so that the fetch methods find miniBean already assigned.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();
        Intent intent = activity == null ? null : activity.getIntent();
        MiniCollectionBean miniCollectionBean = null;
        // A missing intent or an extra of any other type leaves miniCollectionBean null.
        if (intent != null) {
            Parcelable parcelableExtra = intent.getParcelableExtra("collection");
            if (parcelableExtra instanceof MiniCollectionBean) {
                miniCollectionBean = (MiniCollectionBean) parcelableExtra;
            }
        }
        // Without a collection, the method shows a toast, finishes the activity and returns before
        // startLoading. miniBean stays unset, and nothing is added to ActivityRefs.pending.
        if (miniCollectionBean == null) {
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            ToastHelper.showSuccessText("没有传入合辑ID");
            Activity activity2 = getActivity();
            if (activity2 != null) {
                activity2.finish();
            }
            return;
        }
        this.miniBean = miniCollectionBean;
        CollectionDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The header holder wraps the stats-cards root found through the image card binding's
        // image field.
        ConstraintLayout root = ((StatsCardsBinding) binding.imageCard.image).rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.emptyHeaderVH = new CollectionDetailHeaderViewHolder(root);
        CollectionDetailBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        // 4 is View.INVISIBLE, so the image card and the list are hidden but keep their layout
        // space.
        binding2.imageCard.getRoot().setVisibility(4);
        CollectionDetailBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((RecyclerView) binding3.listLayout.image).setVisibility(4);
        // scrollThreshold is inherited, not declared here; it receives 50 passed through
        // AtomicHelper.dpToPx with the current context.
        this.scrollThreshold = AtomicHelper.dpToPx(requireContext(), 50);
        // getBackToTopButton returns the toolbar title view, so this shows the collection title
        // there.
        getBackToTopButton().setText(miniCollectionBean.getTitle());
        CollectionDetailBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        // Back and menu share one listener class; the second argument, 0 or 1, selects which
        // behavior that instance runs.
        CollectionDetailClickListener collectionDetailClickListener = new CollectionDetailClickListener(this, 0);
        binding4.backButton.setOnClickListener(collectionDetailClickListener);
        CollectionDetailBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        CollectionDetailClickListener collectionDetailClickListener2 = new CollectionDetailClickListener(this, 1);
        binding5.menuButton.setOnClickListener(collectionDetailClickListener2);
        CollectionDetailBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        // The menu button shows a copy icon instead of whatever image the layout gives it.
        binding6.menuButton.setImageResource(R.drawable.baseline_content_copy_24);
        CollectionDetailBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        // Each of the four cards gets a title, an icon and a CollectionDetailViewAction whose
        // index, 0 to 3 in card order, tells the action which card was tapped.
        binding7.firstCard.title.setText(R.string.basic_collection_detail_content_title);
        CollectionDetailBinding binding8 = this.binding;
        Intrinsics.checkNotNull(binding8);
        binding8.firstCard.icon.setImageResource(R.drawable.all_content_24px);
        CollectionDetailBinding binding9 = this.binding;
        Intrinsics.checkNotNull(binding9);
        ConstraintLayout clContainer = (ConstraintLayout) binding9.firstCard.root;
        Intrinsics.checkNotNullExpressionValue(clContainer, "clContainer");
        ViewUtils.setOnClick(clContainer, new CollectionDetailViewAction(this, 0));
        CollectionDetailBinding binding10 = this.binding;
        Intrinsics.checkNotNull(binding10);
        binding10.secondCard.title.setText(R.string.view_select_mode);
        CollectionDetailBinding binding11 = this.binding;
        Intrinsics.checkNotNull(binding11);
        binding11.secondCard.icon.setImageResource(R.drawable.baseline_edit_note_24);
        CollectionDetailBinding binding12 = this.binding;
        Intrinsics.checkNotNull(binding12);
        ConstraintLayout clContainer2 = (ConstraintLayout) binding12.secondCard.root;
        Intrinsics.checkNotNullExpressionValue(clContainer2, "clContainer");
        ViewUtils.setOnClick(clContainer2, new CollectionDetailViewAction(this, 1));
        CollectionDetailBinding binding13 = this.binding;
        Intrinsics.checkNotNull(binding13);
        binding13.thirdCard.title.setText(R.string.collection_detail_all_content_title);
        CollectionDetailBinding binding14 = this.binding;
        Intrinsics.checkNotNull(binding14);
        binding14.thirdCard.icon.setImageResource(R.drawable.baseline_image_24);
        CollectionDetailBinding binding15 = this.binding;
        Intrinsics.checkNotNull(binding15);
        ConstraintLayout clContainer3 = (ConstraintLayout) binding15.thirdCard.root;
        Intrinsics.checkNotNullExpressionValue(clContainer3, "clContainer");
        ViewUtils.setOnClick(clContainer3, new CollectionDetailViewAction(this, 2));
        CollectionDetailBinding binding16 = this.binding;
        Intrinsics.checkNotNull(binding16);
        binding16.fourthCard.title.setText(R.string.settings_view_detail_button);
        CollectionDetailBinding binding17 = this.binding;
        Intrinsics.checkNotNull(binding17);
        binding17.fourthCard.icon.setImageResource(R.drawable.baseline_settings_24);
        CollectionDetailBinding binding18 = this.binding;
        Intrinsics.checkNotNull(binding18);
        ConstraintLayout clContainer4 = (ConstraintLayout) binding18.fourthCard.root;
        Intrinsics.checkNotNullExpressionValue(clContainer4, "clContainer");
        ViewUtils.setOnClick(clContainer4, new CollectionDetailViewAction(this, 3));
        // Registered before loading starts; onDestroyView removes the same instance.
        ActivityRefs.pending.add(this);
        // A main color not in a form such as "#RRGGBB" or "#AARRGGBB" gives white.
        setGradientBackground(UiUtils.parseColorSafe(miniCollectionBean.getMainColor()));
        // Called only after binding, miniBean, the listeners and the gradient are all in place.
        startLoading();
    }

    /**
     * The list's RecyclerView is the image field of the list_layout binding; getRecyclerView2
     * returns the same instance.
     */
    @Override
    public final RecyclerView getRecyclerView() {
        CollectionDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView rv = (RecyclerView) binding.listLayout.image;
        Intrinsics.checkNotNullExpressionValue(rv, "rv");
        return rv;
    }

    /**
     * The cardView field of the list_layout binding holds the SwipeRefreshLayout.
     */
    @Override
    public final SwipeRefreshLayout getSwipeRefresh() {
        CollectionDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        SwipeRefreshLayout srl = (SwipeRefreshLayout) binding.listLayout.cardView;
        Intrinsics.checkNotNullExpressionValue(srl, "srl");
        return srl;
    }

    /**
     * The overlay is the constraint root of the image card, the same card onViewCreated hides.
     */
    @Override
    public final ConstraintLayout getOverlayView() {
        CollectionDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ConstraintLayout root = binding.imageCard.getConstraintRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Each call returns the value held by adapterLazy, cast to CollectionOptions.
     */
    @Override
    public final CollectionOptions getSelectOptions() {
        return (CollectionOptions) this.adapterLazy.getValue();
    }

    @Override
    public final int getItemCount() {
        return R.layout.collection_detail_item;
    }

    @Override
    public final int getListLayoutId() {
        return getResources().getColor(R.color.green, null);
    }

    /**
     * Returns the same RecyclerView as getRecyclerView.
     */
    @Override
    public final RecyclerView getRecyclerView2() {
        CollectionDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView rv = (RecyclerView) binding.listLayout.image;
        Intrinsics.checkNotNullExpressionValue(rv, "rv");
        return rv;
    }

    /**
     * The toolbar title view is what callers receive as the back-to-top button.
     */
    @Override
    public final TextView getBackToTopButton() {
        CollectionDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextView tvTitle = binding.titleView;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
        return tvTitle;
    }

    /**
     * This getter and the three below all take their views from the selection-bar row binding: the
     * select-all text is its subtitleText, the done button its titleText, the count its
     * footerText, and the filter card its cardView.
     */
    @Override
    public final TextView getSelectAllButton() {
        CollectionDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextView tvSelectAll = (TextView) binding.selectionBar.subtitleText;
        Intrinsics.checkNotNullExpressionValue(tvSelectAll, "tvSelectAll");
        return tvSelectAll;
    }

    @Override
    public final TextView getSelectModeButton() {
        CollectionDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextView tvDone = binding.selectionBar.titleText;
        Intrinsics.checkNotNullExpressionValue(tvDone, "tvDone");
        return tvDone;
    }

    @Override
    public final TextView getSelectedCountView() {
        CollectionDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        TextView tvTitle = (TextView) binding.selectionBar.footerText;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
        return tvTitle;
    }

    @Override
    public final MaterialCardView getFilterCard() {
        CollectionDetailBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        MaterialCardView mcvSelectAll = (MaterialCardView) binding.selectionBar.cardView;
        Intrinsics.checkNotNullExpressionValue(mcvSelectAll, "mcvSelectAll");
        return mcvSelectAll;
    }

    /**
     * Returns null until buildPageData has stored a loaded detail.
     */
    @Override
    public final ContentItem getSelectedItem() {
        return this.collectionDetail;
    }

    /**
     * Chooses the menu by ownership. It prefers the loaded detail's getOneself and uses
     * miniBean.isMyself only before any detail has loaded. For example, with no detail yet and
     * isMyself true, toolbar_detail is inflated; with false, toolbar_detail_with_return is
     * inflated.
     */
    @Override
    public final void onMenuCreate(PopupMenu popup, ContentBean bean) {
        CollectionDetailBean collectionDetailBean = this.collectionDetail;
        boolean z;
        if (collectionDetailBean != null) {
            z = collectionDetailBean.getOneself();
        } else {
            MiniCollectionBean miniCollectionBean = this.miniBean;
            if (miniCollectionBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("miniBean");
                // Unreachable; throwUninitializedPropertyAccessException always throws first.
                throw null;
            }
            z = miniCollectionBean.isMyself();
        }
        popup.inflate(z ? R.menu.toolbar_detail : R.menu.toolbar_detail_with_return);
        // findItem returns null when the inflated menu has no action_return item, and in that case
        // the title is left alone.
        MenuItem findItem = popup.getMenu().findItem(R.id.action_return);
        if (findItem != null) {
            findItem.setTitle(UiUtils.createDefaultSpan());
        }
    }

    /**
     * Requests the given page and page size for miniBean's id, with the last two API arguments
     * left null. The result goes through toDataResult and unwrapOnActivity, which takes the
     * current activity. Unlike buildPageData, this method leaves collectionDetail unchanged.
     */
    @Override
    public final PageData fetchPageData(int page, int pageSize) {
        CollectionApi api = (CollectionApi) this.apiLazy.getValue();
        MiniCollectionBean miniCollectionBean = this.miniBean;
        if (miniCollectionBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("miniBean");
            throw null;
        }
        CollectionDetailBean collectionDetailBean = (CollectionDetailBean) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(api.getCollectionDetail(page, pageSize, miniCollectionBean.getId(), null, null)), getActivity());
        // Returns null whenever unwrapOnActivity yields null; otherwise it returns only the
        // content page of the detail.
        return collectionDetailBean != null ? collectionDetailBean.getContent() : null;
    }

    /**
     * Always loads page 1 with 30 items. It keeps the whole detail, not just its content, so the
     * menu and the selected item can use it.
     */
    @Override
    public final PageData buildPageData() {
        CollectionApi api = (CollectionApi) this.apiLazy.getValue();
        MiniCollectionBean miniCollectionBean = this.miniBean;
        if (miniCollectionBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("miniBean");
            throw null;
        }
        CollectionDetailBean collectionDetailBean = (CollectionDetailBean) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(api.getCollectionDetail(1, 30, miniCollectionBean.getId(), null, null)), getActivity());
        // When unwrapOnActivity yields null, the method returns null and leaves collectionDetail
        // and the views unchanged.
        if (collectionDetailBean == null) {
            return null;
        }
        CollectionDetailBean collectionDetailBean2 = collectionDetailBean;
        // Stored before the update is posted, so the runnable and any later onMenuCreate call see
        // the same loaded detail.
        this.collectionDetail = collectionDetailBean2;
        CollectionDetailUpdateAction runnable = new CollectionDetailUpdateAction(this, collectionDetailBean2, 1);
        // The view update goes through runOnFragmentActivity instead of touching views directly
        // here; the trailing 1 picks which update CollectionDetailUpdateAction performs.
        ResultExtensionsKt.runOnFragmentActivity(this, runnable);
        return collectionDetailBean2.getContent();
    }

    /**
     * List item holders reuse CollectionDetailHeaderViewHolder, the same class that wraps the
     * stats-cards header.
     */
    @Override
    public final BaseViewHolder createViewHolder(View itemView) {
        return new CollectionDetailHeaderViewHolder(itemView);
    }
}
