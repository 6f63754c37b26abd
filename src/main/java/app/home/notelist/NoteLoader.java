/*
 * Runs one of two jobs for its NoteListFragment when invoked, picked by kind. initListeners hands
 * kind 0 to runOnIo, and kind 1 sits inside the fragment's LazyValue.
 */
package app.home.notelist;

import kotlin.Unit;

import android.os.BaseBundle;

import app.result.ResultExtensionsKt;
import app.dispatch.DispatchTask;

import kotlin.jvm.functions.Function0;

import reflect.internal.LambdaBase;

import zone.xinzhi.app.home.data.NoteRecordBean;

// Kind 0 loads the note record, kind 1 reads the note id from the fragment arguments.
public final class NoteLoader extends LambdaBase implements Function0 {
    public final int kind;
    public final NoteListFragment self;

    public NoteLoader(NoteListFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.self = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        NoteListFragment noteListFragment = this.self;
        switch (kind) {
            case 0:
                // The id from the fragment's LazyValue goes to getNoteRecord, and the reply is
                // wrapped by toDataResult and unwrapped against primaryList. A null result skips
                // the UI step; a record is passed to a DispatchTask with code 19, which runs
                // through runOnFragmentActivity.
                NoteRecordBean noteRecordBean = (NoteRecordBean) ResultExtensionsKt.unwrapOnView(ResultExtensionsKt.toDataResult(noteListFragment.noteService.getNoteRecord((String) noteListFragment.noteLoader.getValue())), noteListFragment.getBinding().primaryList);
                if (noteRecordBean != null) {
                    ResultExtensionsKt.runOnFragmentActivity(noteListFragment, new DispatchTask(noteListFragment, 19, noteRecordBean));
                }
                return Unit.INSTANCE;
            default:
                String string;
                BaseBundle bundle = noteListFragment.getArguments();
                if (bundle != null) {
                    string = bundle.getString("key_note_id");
                } else {
                    string = null;
                }
                // Missing arguments or a missing key_note_id entry give an empty string, so this
                // branch never returns null.
                return string == null ? "" : string;
        }
    }
}
