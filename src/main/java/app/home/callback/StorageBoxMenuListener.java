/*
 * Reacts to the item menu of ReadStorageBoxActivity for one ReadDocItem. Delete asks for
 * confirmation first, and Tag opens a TagPickerFragment seeded with the item's tags. Note requests
 * the item's record count and Archive calls the note API's archiveNote; both results are observed
 * through a StorageBoxListLambda, in modes 6 and 1, bound to the activity. Any other id shows a
 * default toast.
 */
package app.home.callback;

import android.view.MenuItem;
import android.widget.PopupMenu;
import androidx.lifecycle.LiveData;
import app.note.api.NoteApi;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import dialog.ConfirmClickListener;
import app.dispatch.DispatchTask;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import app.home.callbacks.CallbackWrapper;
import repository.ReaderRepository;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.home.tag.TagPickerFragment;
import app.ui.ToastHelper;
import viewmodel.ReaderRepositoryHolder;
import zone.xinzhi.app.R;
import zone.xinzhi.app.home.data.ReadDocItem;
import zone.xinzhi.app.home.data.TagItemBean;
import zone.xinzhi.app.home.page.ReadStorageBoxActivity;
import core.CoreKt;

public final class StorageBoxMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ReadDocItem item;
    public final ReadStorageBoxActivity activity;

    public StorageBoxMenuListener(ReadDocItem item, ReadStorageBoxActivity activity) {
        this.item = item;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ReadDocItem readDocItem = this.item;
        Intrinsics.checkNotNullParameter(readDocItem, "$readDocItem");
        ReadStorageBoxActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        switch (menuItem.getItemId()) {
            case R.id.menuDelete:
                // Ask for confirmation before running the task
                DispatchTask dispatchTask = new DispatchTask(this$0, 7, readDocItem);
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this$0, 2131886744);
                alertDialogBuilder.setTitle(2131820614);
                alertDialogBuilder.setMessage(2131820863);
                alertDialogBuilder.setNegativeButton(2131820595, new DismissDialogListener(0));
                alertDialogBuilder.setPositiveButton(2131820636, new ConfirmClickListener(dispatchTask, 1));
                alertDialogBuilder.show();
                break;

            case R.id.menuTag:
                // Get existing tags and open tag picker
                List<TagItemBean> tagList = readDocItem.getTagList();
                // toMutableSet builds a new set, so the picker gets its own collection; a null tag
                // list gives an empty LinkedHashSet instead.
                Set existingTags = tagList != null ? CollectionsKt.toMutableSet(tagList) : new LinkedHashSet<TagItemBean>();

                new TagPickerFragment(readDocItem.getId(), existingTags).show(this$0.getSupportFragmentManager(), "");
                break;

            case R.id.menuNote: {
                // Get note count
                ReaderRepositoryHolder viewModel = this$0.getViewModel();
                String noteId = readDocItem.getId();
                Intrinsics.checkNotNullParameter(noteId, "noteId");
                ReaderRepository noteRepository = viewModel.repository;
                noteRepository.getClass();
                LiveData liveData = CoreKt.asLiveData(((NoteApi) noteRepository.noteApi).getRecordCount(noteId));
                // Mode 6 falls to the default case of StorageBoxListLambda, which opens the note
                // tabs with the count on success or with 0 on failure.
                StorageBoxListLambda lambda = new StorageBoxListLambda(this$0, readDocItem, 6);
                liveData.observe(this$0, new CallbackWrapper(lambda, 5));
                break;
            }

            case R.id.menuArchive: {
                ReaderRepositoryHolder viewModel2 = this$0.getViewModel();
                String id = readDocItem.getId();
                Intrinsics.checkNotNullParameter(id, "id");
                ReaderRepository repository = viewModel2.repository;
                repository.getClass();
                LiveData liveData2 = CoreKt.asLiveData(((NoteApi) repository.noteApi).archiveNote(id));
                // Mode 1 registers a mode-0 handler, so a successful archive removes the item from
                // the list and shows a toast.
                StorageBoxListLambda lambda2 = new StorageBoxListLambda(this$0, readDocItem, 1);
                liveData2.observe(this$0, new CallbackWrapper(lambda2, 5));
                break;
            }

            default:
                ToastHelper.showToastDefaults(2131820579, 2131165534);
                break;
        }
        // Returning true marks the click as handled for every id, including ones that only reach
        // the default toast.
        return true;
    }
}
