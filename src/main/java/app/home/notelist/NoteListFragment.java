/*
 * Shows a note's list through NoteItemAdapter in mode 0, backed by the noteList field. initView
 * gives the header and footer items their titles from string resources, attaches the adapter with
 * the child FragmentManager and this fragment as ContentActionListener, and then registers the
 * fragment with NoteHandlerRegistry; onDestroy removes it. initListeners hands a kind-0 NoteLoader
 * to runOnIo, which requests the record for the note id that the kind-1 loader inside noteLoader
 * reads from the arguments. Each successful create or edit of a text note calls initListeners
 * again, so the record is fetched anew.
 */
package app.home.notelist;

import recycler.BaseViewHolder;

import app.content.ui.ContentActionListener;
import app.content.ui.HeaderItem;
import app.note.api.NoteApi;
import app.network.MainApiClient;
import app.result.ResultExtensionsKt;
import app.ui.base.BaseBindingFragment;
import app.util.NoteHandlerRegistry;

import search.SearchCompanion;

import lazy.LazyValue;

import kotlin.jvm.internal.Intrinsics;

import coroutine.context.AtomicHelper;

import androidx.viewbinding.ViewBinding;

import binding.DualRecyclerBinding;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.PopupMenu;

import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import zone.xinzhi.app.home.view.edit.ITextNoteHandler;
import zone.xinzhi.app.home.view.edit.TextNoteParams;
import zone.xinzhi.app.model.common.content.ContentBean;

public final class NoteListFragment extends BaseBindingFragment<DualRecyclerBinding> implements ContentActionListener, ITextNoteHandler {
    public static final SearchCompanion COMPANION = new SearchCompanion(24, 0);
    /**
     * Shared by reference with the adapter built in initView; 5 is only the starting capacity.
     */
    public final ArrayList noteList = new ArrayList(5);
    public final HeaderItem headerText;
    public final HeaderItem footerText;
    public final NoteApi noteService;
    /**
     * Wraps a kind-1 NoteLoader; its getValue supplies the note id that the kind-0 loader sends to
     * getNoteRecord.
     */
    public final LazyValue noteLoader;

    public NoteListFragment() {
        HeaderItem headerItem = new HeaderItem(null, 3);
        this.headerText = headerItem;
        HeaderItem headerItem2 = new HeaderItem(null, 3);
        this.footerText = headerItem2;
        NoteApi noteApi = (NoteApi) MainApiClient.api.create(NoteApi.class);
        this.noteService = noteApi;
        NoteLoader noteLoader = new NoteLoader(this, 1);
        this.noteLoader = new LazyValue(noteLoader);
    }

    @Override
    public final void onDestroy() {
        NoteHandlerRegistry noteHandlerRegistry = NoteHandlerRegistry.instance;
        // This pairs with addHandler in initView, so note callbacks stop reaching this fragment
        // once onDestroy has run.
        NoteHandlerRegistry.removeHandler(this);
        super.onDestroy();
    }

    @Override
    public final DualRecyclerBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent. The root must be a RecyclerView or the cast throws
        // ClassCastException, and the same view is passed for both binding arguments.
        View inflate = layoutInflater.inflate(2131427431, null, false);
        if (inflate != null) {
            RecyclerView recyclerView = (RecyclerView) inflate;
            return new DualRecyclerBinding(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final void initListeners() {
        // Every call starts a new load, which is how the create and edit callbacks refresh the
        // data.
        ResultExtensionsKt.runOnIo(new NoteLoader(this, 0));
    }

    @Override
    public final void initView() {
        String headerTitle = getString(2131820828);
        Intrinsics.checkNotNullExpressionValue(headerTitle, "getString(...)");
        HeaderItem headerItem = this.headerText;
        // getClass() here only forces a NullPointerException if the field were null before the
        // write.
        headerItem.getClass();
        headerItem.title = headerTitle;
        String footerTitle = getString(2131820575);
        Intrinsics.checkNotNullExpressionValue(footerTitle, "getString(...)");
        HeaderItem headerItem2 = this.footerText;
        headerItem2.getClass();
        headerItem2.title = footerTitle;
        DualRecyclerBinding binding = getBinding();
        ArrayList arrayList = this.noteList;
        FragmentManager fragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
        // Passing this makes the fragment the ContentActionListener that ContentViewHolder rows
        // receive.
        binding.secondaryList.setAdapter(new NoteItemAdapter(arrayList, fragmentManager, this));
        NoteHandlerRegistry noteHandlerRegistry = NoteHandlerRegistry.instance;
        NoteHandlerRegistry.addHandler(this);
    }

    public final DualRecyclerBinding getBinding() {
        ViewBinding viewBinding = this.binding;
        // binding is null outside the view's lifetime, and this check then throws; NoteLoader
        // calls this after its request returns, so the view must still exist at that point.
        Intrinsics.checkNotNull(viewBinding);
        return (DualRecyclerBinding) viewBinding;
    }

    @Override
    public final void onViewBound(View view) {
    }

    @Override
    public final boolean canSelect() {
        return false;
    }

    @Override
    public final void onMenuCreate(PopupMenu popupHolder, ContentBean contentBean) {
    }

    @Override
    public final void onMenuItemClick(int position, ContentBean contentBean) {
    }

    @Override
    public final void onSelectionChanged(ContentBean contentBean) {
    }

    @Override
    public final void callJsClient(TextNoteParams textNoteParams, List list) {
        AtomicHelper.callJsClient(textNoteParams, list);
    }

    /**
     * Together with getItemCount below, this returns nothing useful: null here and 0 there. The
     * fragment's rows come from NoteItemAdapter instead.
     */
    @Override
    public final BaseViewHolder createViewHolder(View view) {
        return null;
    }

    @Override
    public final int getItemCount() {
        return 0;
    }

    @Override
    public final void onCreateNoteSuccess(TextNoteParams textNoteParams) {
        Intrinsics.checkNotNullParameter(textNoteParams, "params");
        // A new note triggers a fresh load of the record.
        initListeners();
    }

    @Override
    public final void onEditNoteSuccess(TextNoteParams textNoteParams, ContentBean contentBean) {
        Intrinsics.checkNotNullParameter(textNoteParams, "params");
        Intrinsics.checkNotNullParameter(contentBean, "data");
        // The edit is forwarded to AtomicHelper before the reload starts.
        AtomicHelper.onEditNoteSuccess(textNoteParams, contentBean);
        initListeners();
    }
}
