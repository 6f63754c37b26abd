/*
 * Abstract base fragment for a scrollable content list that has a normal mode and a multi-select
 * edit mode. Subclasses supply the views (bars, buttons, RecyclerView, filter card). This class
 * wires their clicks in onViewCreated, keeps the selected-count title current, swaps the bars in
 * onEditModeChanged and fades a back-to-top button in and out from onScrollChange. Each batch
 * action first checks that something is selected, then opens a picker, dialog or sheet whose
 * callback finishes the work. Per-item actions arrive through onMenuItemClick. The inherited items
 * list and adapter are shared with those callback classes.
 */
package app.content.ui;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.camera.ActionMenuBuilder;
import app.collection.ui.CollectionDialogFragment;
import app.collection.ui.CollectionOptions;
import app.home.callback.CollectionSheetLambda;
import app.home.callback.DismissDialogListener;
import app.home.tag.TagPickerFragment;
import app.note.api.NoteApi;
import app.note.detail.NoteServices;
import app.note.edit.NoteEditFragment;
import app.note.edit.TextNoteParamsCompanion;
import app.result.ResultExtensionsKt;
import app.sink.CallbackLambda;
import app.task.DispatchTask;
import app.ui.ToastHelper;
import app.ui.base.BackgroundTask;
import app.ui.callbacks.DispatchCallback;
import app.util.UiUtils;
import coroutine.context.AtomicHelper;
import app.holder.DispatcherHolder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import export.ExportFormat;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import lazy.LazyValue;
import androidx.appcompat.widget.PopupMenu;
import popup.PopupMenu2;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import zone.xinzhi.app.home.data.TagItemBean;
import zone.xinzhi.app.home.view.edit.TextNoteParams;
import zone.xinzhi.app.model.common.content.ContentBean;

public abstract class ContentListFragment extends BaseContentFragment implements View.OnScrollChangeListener {
    public static final int PAGE_SIZE_DEFAULT = 0;
    public final LazyValue normalFilterState;
    public final LazyValue folderFilterState;
    public final LazyValue noteApi;
    public final LazyValue searchState;
    public final DispatcherHolder dispatcherHolder;
    /**
     * The selected state the next select-all click applies to every ContentBean. It starts true so
     * the first click selects all, ListSelectionCallback flips it after each click, and entering
     * edit mode resets it to true.
     */
    public boolean selectionMode;
    public final CollectionOptions selectOptions;
    /**
     * The back-to-top animation currently running, or null when idle. It is set when
     * onScrollChange starts an animation and cleared by AnimatorClearListener when that animation
     * ends.
     */
    public AnimatorSet scrollAnimator;
    /**
     * Vertical scroll offset (as computeVerticalScrollOffset reports it) that separates showing
     * from hiding the back-to-top button; it defaults to 0.
     */
    public float scrollThreshold;

    /**
     * Each LazyValue wraps one ServiceLookup entry: normalFilterState uses contentService,
     * folderFilterState uses noteService, noteApi uses collectionService and searchState uses
     * favoriteService.
     */
    public ContentListFragment() {
        ServiceLookup normalFilter = ServiceLookup.contentService;
        this.normalFilterState = new LazyValue(normalFilter);
        ServiceLookup folderFilter = ServiceLookup.noteService;
        this.folderFilterState = new LazyValue(folderFilter);
        ServiceLookup tagFilter = ServiceLookup.collectionService;
        this.noteApi = new LazyValue(tagFilter);
        ServiceLookup searchFilter = ServiceLookup.favoriteService;
        this.searchState = new LazyValue(searchFilter);
        this.dispatcherHolder = DispatcherHolder.INSTANCE;
        this.selectionMode = true;
        this.selectOptions = new CollectionOptions(false, null);
    }

    /**
     * Shows a plain wait message, then hands the filter, list, format and fragment to a
     * BackgroundTask run through runOnIo; the method returns at once and that task does the rest.
     */
    public static final void runBatchArchive(String filter, ArrayList list, ExportFormat exportFormat, ContentListFragment fragment) {
        fragment.getClass();
        ToastHelper.INSTANCE.showPlainText("请稍后...");
        ResultExtensionsKt.runOnIo(new BackgroundTask(filter, list, exportFormat, fragment));
    }

    public static final void removeItem(ContentListFragment fragment, ContentBean bean) {
        ArrayList items = fragment.items;
        // The index is taken before removal because the adapter notification below needs the old
        // position.
        int indexOf = items.indexOf(bean);
        items.remove(bean);
        // When exactly two entries remain, the overlay animation runs instead of the removal
        // notice; for any other size, one item is reported removed at its old index.
        if (items.size() == 2) {
            fragment.animateOverlay(false);
        } else {
            fragment.getAdapter().notifyItemRangeRemoved(indexOf, 1);
        }
    }

    public static final void removeItems(ContentListFragment fragment, List list) {
        ArrayList items = fragment.items;
        // removeAll drops every entry equal to any element of the list, and the title is then
        // recounted from what remains. With exactly two entries left the overlay is animated;
        // otherwise the whole adapter is refreshed.
        items.removeAll(list);
        fragment.updateSelectionTitle();
        if (items.size() == 2) {
            fragment.animateOverlay(true);
        } else {
            fragment.getAdapter().notifyDataSetChanged();
        }
    }

    public abstract LinearLayout getBottomBarLayout();

    public abstract ConstraintLayout getEditBarLayout();

    public abstract ConstraintLayout getNormalBarLayout();

    /**
     * With nothing selected, this vibrates and warns instead of opening the picker. Otherwise it
     * opens TagPickerFragment with an empty id and an empty tag set. The picked list reaches
     * ListSelectionCallback mode 0 through CallbackLambda mode 4.
     */
    public final void showTagPicker() {
        if (isNoneSelected()) {
            showErrorToast();
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
        ListSelectionCallback selectionCallback = new ListSelectionCallback(this, 0);
        EmptyList emptyList = EmptyList.INSTANCE;
        TagPickerFragment tagPicker = new TagPickerFragment("", CollectionsKt.toMutableSet(emptyList));
        tagPicker.callback = new CallbackLambda(tagPicker, 4, selectionCallback);
        tagPicker.show(fragmentManager, "");
    }

    /**
     * Asks for confirmation before archiving the selection; the positive button runs
     * DialogOptionListener mode 0. The method returns silently when the fragment has no context.
     */
    public final void confirmArchive() {
        if (isNoneSelected()) {
            showErrorToast();
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 2131886744);
        builder.setTitle(2131820613);
        builder.setMessage("即将归档所选内容");
        builder.setNegativeButton(2131820595, new DismissDialogListener(8));
        builder.setPositiveButton(2131820853, new DialogOptionListener(this, 0));
        builder.show();
    }

    /**
     * Same flow as confirmArchive, but the positive button runs DialogOptionListener mode 2 and
     * its label comes from UiUtils.createDefaultSpan.
     */
    public final void confirmDelete() {
        if (isNoneSelected()) {
            showErrorToast();
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 2131886744);
        builder.setTitle(2131820614);
        builder.setMessage("即将删除所选内容");
        builder.setNegativeButton(2131820595, new DismissDialogListener(11));
        builder.setPositiveButton(UiUtils.createDefaultSpan(), new DialogOptionListener(this, 2));
        builder.show();
    }

    /**
     * Builds the collection sheet in a BackgroundTask using getSelectOptions and
     * CollectionSheetLambda mode 4. The task is started only while the fragment is attached to an
     * activity.
     */
    public final void showMoveSheet() {
        if (isNoneSelected()) {
            showErrorToast();
            return;
        }
        LazyValue defaultBehavior = CollectionDialogFragment.DEFAULT_BEHAVIOR;
        FragmentActivity activity = getActivity();
        FragmentManager fragmentManager = getParentFragmentManager();
        CollectionOptions options = getSelectOptions();
        CollectionSheetLambda sheetLambda = new CollectionSheetLambda(this, 4);
        Intrinsics.checkNotNullParameter(options, "options");
        if (activity != null) {
            ResultExtensionsKt.runOnIo(new BackgroundTask(activity, options, sheetLambda, fragmentManager, 4));
        }
    }

    public final void showErrorToast() {
        Context context = getContext();
        if (context != null) {
            // A 100 ms vibration needs a context; the warning toast below is shown in either case.
            AtomicHelper.vibrate(context, 100L);
        }
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        ToastHelper.showWarning(2131820829);
    }

    /**
     * Counts the selected entries and writes the count into the title. For example, 3 of 10
     * selected gives "已选 3 项", while 0 shows a fixed resource string instead. If the count ever
     * wraps negative, an ArithmeticException is thrown.
     */
    public final void updateSelectionTitle() {
        ArrayList list = this.items;
        int count = 0;
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (((ContentItem) it.next()).isSelected() && (count = count + 1) < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        getSelectedCountView().setText(count == 0 ? getString(2131820925) : "已选 " + count + " 项");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = getRecyclerView2();
        DispatchCallback callback = new DispatchCallback(this, 5);
        ViewCompat.setOnApplyWindowInsetsListener(recyclerView, callback);
        getRecyclerView2().setOnScrollChangeListener(this);
        // The button starts fully transparent, which is exactly what onScrollChange checks before
        // it allows the first fade-in.
        getBackToTopButton().setAlpha(0.0f);
        getBackToTopButton().setOnClickListener(new ViewClickListener(this, 0));
        // The overlay and the list start INVISIBLE (4). The filter card toggles select-all through
        // ListSelectionCallback mode 1.
        getOverlayView().setVisibility(4);
        getRecyclerView2().setVisibility(4);
        ViewUtils.bindClick(getFilterCard(), new ListSelectionCallback(this, 1));
        getSelectModeButton().setOnClickListener(new ViewClickListener(this, 1));
    }

    @Override
    public final void onSelectionChanged(ContentBean bean) {
        updateSelectionTitle();
    }

    /**
     * Dispatches on the clicked popup menu item id; any id not listed below does nothing.
     */
    @Override
    public final void onMenuItemClick(int id, ContentBean bean) {
        switch (id) {
            case 2131230772:
                FragmentManager fragmentManager = getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
                String id2 = bean.getId();
                List<TagItemBean> tagList = bean.getTagList();
                // A bean with a null tag list is treated as having no tags. The picker result
                // passes through CallbackLambda mode 4, then mode 5 with this bean.
                List list = tagList == null ? EmptyList.INSTANCE : tagList;
                CallbackLambda callback = new CallbackLambda(this, 5, bean);
                Intrinsics.checkNotNullParameter(id2, "noteId");
                TagPickerFragment tagPicker = new TagPickerFragment(id2, CollectionsKt.toMutableSet(list));
                tagPicker.callback = new CallbackLambda(tagPicker, 4, callback);
                tagPicker.show(fragmentManager, "");
                return;
            case 2131230773:
                Context context = getContext();
                if (context == null) {
                    return;
                }
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 2131886744);
                builder.setTitle(2131820615);
                // Archives one bean after confirmation via BeanDialogListener mode 2; the dialog
                // message includes the bean's title.
                builder.setMessage("即将归档:\n" + bean.getTitle());
                builder.setNegativeButton(2131820595, new DismissDialogListener(13));
                builder.setPositiveButton(2131820853, new BeanDialogListener(this, bean, 2));
                builder.show();
                return;
            case 2131230776:
                Context context2 = getContext();
                if (context2 == null) {
                    return;
                }
                MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(context2, 2131886744);
                builder2.setTitle(2131820614);
                // Deletes one bean after confirmation via BeanDialogListener mode 0.
                builder2.setMessage("即将删除:\n" + bean.getTitle());
                builder2.setNegativeButton(2131820595, new DismissDialogListener(10));
                builder2.setPositiveButton(UiUtils.createDefaultSpan(), new BeanDialogListener(this, bean, 0));
                builder2.show();
                return;
            case 2131230780:
                LazyValue serviceLazy = NoteServices.serviceLazy;
                FragmentActivity activity = getActivity();
                String id3 = bean.getId();
                FragmentManager fragmentManager2 = getParentFragmentManager();
                Intrinsics.checkNotNullParameter(id3, "noteId");
                // The DispatchTask for this note id is started only while an activity is attached.
                if (activity != null) {
                    ResultExtensionsKt.runOnIo(new DispatchTask(id3, activity, fragmentManager2, 5));
                    return;
                }
                return;
            case 2131230781:
                PopupMenu2 menu = new ActionMenuBuilder(3).build();
                // Opens an export menu with four entries, handled by ContentActionContinuation
                // modes 3, 4, 5 and 6 for this bean.
                menu.addItem(2131165430, "导出TXT", new ContentActionContinuation(this, bean, 3));
                menu.addItem(2131165428, "导出Markdown", new ContentActionContinuation(this, bean, 4));
                menu.addItem(2131165427, "导出Html", new ContentActionContinuation(this, bean, 5));
                menu.addItem(2131165429, "导出PDF", new ContentActionContinuation(this, bean, 6));
                menu.create().show(getParentFragmentManager());
                return;
            case 2131230787:
                LazyValue defaultBehavior = CollectionDialogFragment.DEFAULT_BEHAVIOR;
                FragmentActivity activity2 = getActivity();
                FragmentManager fragmentManager3 = getParentFragmentManager();
                CollectionOptions options = getSelectOptions();
                // Opens the collection sheet for this single bean; the choice made there is handed
                // to SheetSelectionCallback.
                SheetSelectionCallback sheetCallback = new SheetSelectionCallback(this, bean);
                Intrinsics.checkNotNullParameter(options, "options");
                if (activity2 != null) {
                    ResultExtensionsKt.runOnIo(new BackgroundTask(activity2, options, sheetCallback, fragmentManager3, 4));
                    return;
                }
                return;
            case 2131230791:
                // The bean is marked selected first, so it is already selected when edit mode is
                // toggled.
                bean.setSelected(true);
                toggleEditMode();
                return;
            case 2131230794:
                TextNoteParams params;
                // A link note fills the link id and title slots and sets the seventh constructor
                // flag. Any other note fills the quote slots and sets the sixth flag instead. Both
                // are shown on the activity's fragment manager, and requireActivity throws if the
                // fragment is detached.
                if (bean.isLinkNote()) {
                    TextNoteParamsCompanion companion = TextNoteParams.Companion;
                    String id4 = bean.getId();
                    String title = bean.getTitle();
                    companion.getClass();
                    Intrinsics.checkNotNullParameter(id4, "linkNoteId");
                    Intrinsics.checkNotNullParameter(title, "linkTitle");
                    params = new TextNoteParams(null, null, id4, title, null, false, true, false, null, null);
                } else {
                    TextNoteParamsCompanion companion2 = TextNoteParams.Companion;
                    String id5 = bean.getId();
                    String title2 = bean.getTitle();
                    companion2.getClass();
                    Intrinsics.checkNotNullParameter(id5, "anotherNoteId");
                    Intrinsics.checkNotNullParameter(title2, "anotherNoteQuoteString");
                    params = new TextNoteParams(null, null, id5, title2, null, true, false, false, null, null);
                }
                new NoteEditFragment(params).show(requireActivity().getSupportFragmentManager(), getClass().getSimpleName());
                return;
            case 2131230795:
                Context context3 = getContext();
                if (context3 == null) {
                    return;
                }
                MaterialAlertDialogBuilder builder3 = new MaterialAlertDialogBuilder(context3, 2131886744);
                builder3.setTitle(2131820615);
                builder3.setMessage("即将取消归档:\n" + bean.getTitle());
                builder3.setNegativeButton(2131820595, new DismissDialogListener(12));
                // Unarchives one bean after confirmation via BeanDialogListener mode 1.
                builder3.setPositiveButton(2131820967, new BeanDialogListener(this, bean, 1));
                builder3.show();
                return;
            default:
                return;
        }
    }

    @Override
    public void onMenuCreate(PopupMenu popupHolder, ContentBean bean) {
        // Every bean gets the same menu resource; subclasses may override this method because it
        // is not final.
        popupHolder.inflate(2131558400);
    }

    @Override
    public final void onEditModeChanged(boolean editMode) {
        // Entering edit mode resets selectionMode so the first select-all click selects
        // everything. It shows the edit and bottom bars (VISIBLE) and hides the normal bar as
        // INVISIBLE.
        if (editMode) {
            this.selectionMode = true;
            getEditBarLayout().setVisibility(0);
            getBottomBarLayout().setVisibility(0);
            getNormalBarLayout().setVisibility(4);
            updateSelectionTitle();
            return;
        }
        // Leaving edit mode uses GONE (8) for the edit and bottom bars, so they take no space, and
        // restores the normal bar.
        getEditBarLayout().setVisibility(8);
        getBottomBarLayout().setVisibility(8);
        getNormalBarLayout().setVisibility(0);
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Direction comes from the scrollY delta, while position comes from the list's own
        // vertical scroll offset.
        int computeVerticalScrollOffset = getRecyclerView2().computeVerticalScrollOffset();
        long duration = this.animationDuration;
        if (scrollY - oldScrollY > 0) {
            // A fade-in starts only when scrolling down past the threshold, with no animation
            // running and alpha exactly 0. For example, with threshold 500 and offset 800 while
            // scrolling down, the button scales from 0.8 to 1 and fades in over animationDuration.
            // A partly faded alpha matches neither branch.
            if (((float) computeVerticalScrollOffset) > this.scrollThreshold && this.scrollAnimator == null && getBackToTopButton().getAlpha() == 0.0f) {
                AnimatorSet set = new AnimatorSet();
                set.playTogether(android.animation.ObjectAnimator.ofFloat(getBackToTopButton(), "scaleX", new float[]{0.8f, 1.0f}), android.animation.ObjectAnimator.ofFloat(getBackToTopButton(), "scaleY", new float[]{0.8f, 1.0f}), android.animation.ObjectAnimator.ofFloat(getBackToTopButton(), "alpha", new float[]{0.0f, 1.0f}));
                set.setDuration(duration);
                set.addListener(new AnimatorClearListener(this, 1));
                set.start();
                // Stored so later scroll events skip starting another animation until
                // AnimatorClearListener clears it.
                this.scrollAnimator = set;
                return;
            }
            return;
        }
        // A zero delta also reaches this branch. The fade-out needs offset below the threshold, no
        // running animation and alpha exactly 1.
        if (((float) computeVerticalScrollOffset) < this.scrollThreshold && this.scrollAnimator == null && getBackToTopButton().getAlpha() == 1.0f) {
            AnimatorSet set2 = new AnimatorSet();
            set2.playTogether(android.animation.ObjectAnimator.ofFloat(getBackToTopButton(), "scaleX", new float[]{1.0f, 0.8f}), android.animation.ObjectAnimator.ofFloat(getBackToTopButton(), "scaleY", new float[]{1.0f, 0.8f}), android.animation.ObjectAnimator.ofFloat(getBackToTopButton(), "alpha", new float[]{1.0f, 0.0f}));
            set2.setDuration(duration);
            set2.addListener(new AnimatorClearListener(this, 0));
            set2.start();
            this.scrollAnimator = set2;
        }
    }

    public abstract int getListLayoutId();

    public final NoteApi getSearchState() {
        // Casts the value of the favoriteService lookup to NoteApi.
        return (NoteApi) this.searchState.getValue();
    }

    /**
     * Used by both collection sheet flows; subclasses may override it to supply their own options.
     */
    public CollectionOptions getSelectOptions() {
        return this.selectOptions;
    }

    public abstract RecyclerView getRecyclerView2();

    public abstract TextView getSelectAllButton();

    public abstract TextView getSelectedCountView();

    public abstract TextView getBackToTopButton();

    public abstract MaterialCardView getFilterCard();

    public abstract TextView getSelectModeButton();
}
