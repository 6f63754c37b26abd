/*
 * Fills the generic content list screen with views from MainScreenBinding and loads note pages
 * from the collection API. onCreateView inflates the binding, and every view getter reads from it,
 * so they all need onCreateView to have run first. onViewCreated sets the title, wires the two
 * header icons and four section entries, then calls startLoading. buildPageData and fetchPageData
 * both call listCollectionNotes and unwrap the result against the host activity. A successfully
 * created note triggers startLoading again.
 */
package zone.xinzhi.app.ui.note;

import app.collection.ui.CollectionOptions;

import app.content.ui.HeaderItem;
import app.content.ui.TextItemViewHolder;
import app.content.ui.ContentListFragment;
import app.content.ui.ContentItem;

import lazy.LazyValue;

import app.archive.ui.ArchiveNavClickListener;
import app.content.ui.ServiceLookup;
import app.content.ui.SectionClickHandler;

import kotlin.jvm.internal.Intrinsics;

import app.net.api.CollectionNoteApi;

import coroutine.context.AtomicHelper;

import binding.MainScreenBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

import util.ViewUtils;

import app.util.UiUtils;
import app.result.ResultExtensionsKt;

import recycler.BaseViewHolder;

import zone.xinzhi.app.home.view.edit.TextNoteParams;
import zone.xinzhi.app.model.common.PageData;
import zone.xinzhi.app.model.common.content.ContentBean;

public final class NoteListFragment extends ContentListFragment {
    /**
     * Null until onCreateView assigns it; the getters below dereference it without a check.
     */
    public MainScreenBinding binding;
    /**
     * Both page methods cast the getValue result of this holder to CollectionNoteApi.
     */
    public final LazyValue repository = new LazyValue(ServiceLookup.collectionService);
    /**
     * Returned by getSelectedItem; its title is filled in onViewCreated from the resolved subtitle
     * text.
     */
    public final HeaderItem titleState;
    public final CollectionOptions selectOptions;

    public static final int INITIAL_OFFSET = 0;

    public NoteListFragment() {
        super();
        this.titleState = new HeaderItem(null, 3);
        this.selectOptions = new CollectionOptions(true, null);
    }

    @Override
    public final LinearLayout getBottomBarLayout() {
        MainScreenBinding screenBinding = this.binding;
        return screenBinding.actionRow;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent, so the returned root is not attached to container here.
        this.binding = MainScreenBinding.inflate(inflater);
        return this.binding.getRoot();
    }

    @Override
    public final ConstraintLayout getEditBarLayout() {
        return this.binding.detailBlock.rootView;
    }

    @Override
    public final ConstraintLayout getNormalBarLayout() {
        MainScreenBinding screenBinding = this.binding;
        return screenBinding.body;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState ) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Threshold is 56 converted to pixels by dpToPx for this context.
        this.scrollThreshold = AtomicHelper.dpToPx(this.requireContext(), 56);
        TextView titleView = this.getBackToTopButton();
        // The subtitle view gets the string resource first and is then read back. This way the
        // header item and titleText carry the same resolved text; reading it before setText would
        // copy the old text.
        titleView.setText(2131820963);
        String title = this.getBackToTopButton().getText().toString();
        HeaderItem header = this.titleState;
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        header.title = title;
        this.binding.titleText.setText((CharSequence)this.getBackToTopButton().getText());
        MainScreenBinding screenBinding = this.binding;
        // Both header icons use the same listener class; the second argument, 0 for the left icon
        // and 1 for the right, distinguishes the two instances.
        ArchiveNavClickListener leftListener = new ArchiveNavClickListener(this, 0);
        screenBinding.iconLeft.setOnClickListener((View.OnClickListener)leftListener);
        screenBinding = this.binding;
        ArchiveNavClickListener rightListener = new ArchiveNavClickListener(this, 1);
        screenBinding.iconRight.setOnClickListener((View.OnClickListener)rightListener);
        this.binding.iconRight.setImageResource( /*R.drawable.icon_new_note*/ 2131165477);
        // Each of the four sections gets a label, an icon and a SectionClickHandler indexed 0 to
        // 3, in the order sectionOne to sectionFour.
        this.binding.sectionOne.label.setText( /*R.string.title_random_note*/ 2131820850);
        this.binding.sectionOne.icon.setImageResource( /*R.drawable.icon_random_note*/ 2131165504);
        ViewUtils.setClickListener((ConstraintLayout)this.binding.sectionOne.container, new SectionClickHandler(this, 0));
        this.binding.sectionTwo.label.setText( /*R.string.title_favorite_note*/ 2131820573);
        this.binding.sectionTwo.icon.setImageResource( /*R.drawable.icon_favor_note*/ 2131165392);
        ViewUtils.setClickListener((ConstraintLayout)this.binding.sectionTwo.container, new SectionClickHandler(this, 1));
        this.binding.sectionThree.label.setText( /*R.string.title_mood*/ 2131820853);
        this.binding.sectionThree.icon.setImageResource( /*R.drawable.icon_mood_note*/ 2131165394);
        ViewUtils.setClickListener((ConstraintLayout)this.binding.sectionThree.container, new SectionClickHandler(this, 2));
        this.binding.sectionFour.label.setText( /*R.string.title_collection*/ 2131820636);
        this.binding.sectionFour.icon.setImageResource( /*R.drawable.icon_collection_note*/ 2131165418);
        ViewUtils.setClickListener((ConstraintLayout)this.binding.sectionFour.container, new SectionClickHandler(this, 3));
        // Loading starts last, after every view and listener above is in place.
        this.startLoading();
    }

    @Override
    public final PageData buildPageData() {
        // Always requests page 1 with 30 entries. The response is turned into a data result,
        // unwrapped against the activity and cast to PageData.
        CollectionNoteApi noteRepository = (CollectionNoteApi)this.repository.getValue();
        return (PageData) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(noteRepository.listCollectionNotes(1, 30)), this.requireActivity());
    }

    @Override
    public final PageData fetchPageData(int page, int size) {
        // Same path as buildPageData with the caller's page and size; page 2 with size 30 calls
        // listCollectionNotes(2, 30).
        CollectionNoteApi noteRepository = (CollectionNoteApi)this.repository.getValue();
        return (PageData) ResultExtensionsKt.unwrapOnActivity(ResultExtensionsKt.toDataResult(noteRepository.listCollectionNotes(page, size)), this.requireActivity());
    }

    @Override
    public final ContentItem getSelectedItem() {
        return (ContentItem)this.titleState;
    }

    @Override
    public final void onMenuCreate( PopupMenu menu, ContentBean item) {
        // inflate must come first; before it, findItem has no delete entry to return, and setTitle
        // would be called on nothing.
        menu.inflate( /*R.menu.menu_delete*/ 2131558405);
        MenuItem deleteItem = ((MenuBuilder)menu.getMenu()).findItem( /*R.id.delete*/ 2131230776);
        deleteItem.setTitle(UiUtils.createDefaultSpan());
    }

    @Override
    public final int getItemCount() {
       return  2131427559;
    }

    @Override
    public final int getListLayoutId() {
        return this.getResources().getColor( /*R.color.recycler_item_bg*/ 2131034172, null);
    }

    @Override
    public final BaseViewHolder createViewHolder(View view) {
        return (BaseViewHolder)(new TextItemViewHolder(view));
    }

    @Override
    public final RecyclerView getRecyclerView() {
        // The list is cardBlock's image child, cast from its declared binding type;
        // getRecyclerView2 returns this same view.
        RecyclerView recyclerView = (RecyclerView) this.binding.cardBlock.image;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv");
        return recyclerView;
    }

    @Override
    public final RecyclerView getRecyclerView2() {
        RecyclerView recyclerView = (RecyclerView) this.binding.cardBlock.image;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv");
        return recyclerView;
    }

    @Override
    public final SwipeRefreshLayout getSwipeRefresh() {
        // The refresh container is cardBlock's cardView, cast to SwipeRefreshLayout.
        return (SwipeRefreshLayout) this.binding.cardBlock.cardView;
    }

    @Override
    public final ConstraintLayout getOverlayView() {
        return this.binding.header;
    }

    @Override
    public final TextView getBackToTopButton() {
        return this.binding.subtitleText;
    }

    /**
     * The selected count, select-all text, select-all card and done button all come from
     * detailBlock, whose root is the edit bar returned by getEditBarLayout.
     */
    @Override
    public final TextView getSelectedCountView() {
        return (TextView) this.binding.detailBlock.titleText;
    }

    @Override
    public final TextView getSelectAllButton() {
        TextView selectAllText = (TextView) this.binding.detailBlock.subtitleText;
        Intrinsics.checkNotNullExpressionValue(selectAllText, "tvSelectAll");
        return selectAllText;
    }

    @Override
    public final MaterialCardView getFilterCard() {
        MaterialCardView selectAllCard = (MaterialCardView) this.binding.detailBlock.cardView;
        Intrinsics.checkNotNullExpressionValue(selectAllCard, "mcvSelectAll");
        return selectAllCard;
    }

    @Override
    public final TextView getSelectModeButton() {
        TextView doneText = (TextView) this.binding.detailBlock.footerText;
        Intrinsics.checkNotNullExpressionValue(doneText, "tvDone");
        return doneText;
    }

    @Override
    public final void onCreateNoteSuccess(TextNoteParams params) {
        // Reloads the list through startLoading so that the new note can appear.
        startLoading();
    }

    @Override
    public final CollectionOptions getSelectOptions() {
        // Every call returns the one instance built in the constructor.
        return this.selectOptions;
    }
}
