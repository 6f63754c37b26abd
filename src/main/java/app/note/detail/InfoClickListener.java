/*
 * Handles clicks on the note detail screen for one NoteDetailInfo: opening its source link,
 * resetting its reading progress, or editing its tags. NoteInfoBinder creates one listener per
 * button each time details are bound, so each listener captures the info shown at that moment.
 * Reset and tag edits start work whose results come back through ReadProgressBinder and
 * NoteInfoBinder, which update the same NoteDetailFragment.
 */
package app.note.detail;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.note.api.NoteApi;

import app.home.callbacks.CallbackWrapper;

import search.SearchCompanion;

import repository.ReaderRepository;

import app.sink.CallbackLambda;

import kotlin.collections.CollectionsKt;
import stdlib.KotlinUtils;

import app.home.tag.TagPickerFragment;

import viewmodel.ReaderRepositoryHolder;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import zone.xinzhi.app.home.data.NoteDetailInfo;
import zone.xinzhi.app.home.data.NoteReqItem;
import zone.xinzhi.app.home.data.TagItemBean;

public final class InfoClickListener implements View.OnClickListener {
    public final int action;
    public final NoteDetailInfo info;
    public final NoteDetailFragment owner;

    public InfoClickListener(NoteDetailFragment owner, NoteDetailInfo info, int action) {
        this.action = action;
        this.owner = owner;
        this.info = info;
    }

    // action: 0 opens the source page, 1 resets the reading progress, other values edit the tags
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        NoteDetailInfo info = this.info;
        NoteDetailFragment owner = this.owner;
        switch (this.action) {
            case 0: {
                KotlinUtils.checkNotNullParameter(owner, "this$0");
                KotlinUtils.checkNotNullParameter(info, "$info");


                // Opens the note's origin link with the fragment's context; NoteInfoBinder
                // attaches this action only when the origin is non-empty.
                SearchCompanion.openUrl(owner.requireContext(), info.getOrigin(), "");
                return;
            }
            case 1: {
                KotlinUtils.checkNotNullParameter(owner, "this$0");
                KotlinUtils.checkNotNullParameter(info, "$info");
                // The duration is read before the reset, so the result handler can show zero
                // progress next to the time already spent reading.
                int readingDuration = info.getReadingDuration();

                ReaderRepositoryHolder holder = (ReaderRepositoryHolder) owner.viewModel.getValue();

                String noteId = (String) owner.noteIdLazy.getValue();

                KotlinUtils.checkNotNullParameter(noteId, "noteId");
                ReaderRepository repository = holder.repository;
                // The reset request's result becomes LiveData observed with the fragment as
                // lifecycle owner, so the handler stops receiving values once the fragment is
                // destroyed; each click sends a new request with a new observer, and
                // ReadProgressBinder action 1 unpacks the Result.
                LiveData STATEObservable = KotlinUtils.asLiveData(((NoteApi) repository.noteApi).resetReadProgress(new NoteReqItem(noteId, "")));
                ReadProgressBinder ResetProgressBinder = new ReadProgressBinder(owner, readingDuration, 1);
                STATEObservable.observe(owner, new CallbackWrapper(ResetProgressBinder, 9));
                return;
            }
            default: {
                KotlinUtils.checkNotNullParameter(owner, "this$0");
                KotlinUtils.checkNotNullParameter(info, "$info");
                List<TagItemBean> tagList = info.getTagList();
                // A null tag list becomes an empty set; otherwise the tags are copied into an
                // ordered mutable set, which also drops entries that are equal under
                // TagItemBean.equals.
                Set tags = tagList != null ? CollectionsKt.toMutableSet(tagList) : new LinkedHashSet<>();

                FragmentManager childFragmentManager = owner.getChildFragmentManager();
                KotlinUtils.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                String noteId = (String) owner.noteIdLazy.getValue();

                List list = CollectionsKt.toList(tags);
                NoteInfoBinder setTagsBinder = new NoteInfoBinder(owner, 0);
                KotlinUtils.checkNotNullParameter(noteId, "noteId");

                // The picker gets its own mutable copy of the tags, and its callback routes the
                // picked list to NoteInfoBinder action 0, which redraws the tag chips.
                TagPickerFragment tagPickerFragment = new TagPickerFragment(noteId, CollectionsKt.toMutableSet(list));
                tagPickerFragment.callback = new CallbackLambda(tagPickerFragment, 4, setTagsBinder);
                tagPickerFragment.show(childFragmentManager, "");
                return;
            }
        }
    }
}
