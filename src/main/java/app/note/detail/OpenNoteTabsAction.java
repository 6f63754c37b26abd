package app.note.detail;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import reflect.internal.LambdaBase;

/**
 * Deferred action that opens the tabs dialog for one note. The activity and noteId must be
 * non-null, because NoteTabsDialog checks both.
 */
public final class OpenNoteTabsAction extends LambdaBase implements Function0 {
    public final Activity activity;
    public final String noteId;
    public final int noteCount;
    public final FragmentManager fragmentManager;

    public OpenNoteTabsAction(Activity activity, int noteCount, String noteId, FragmentManager fragmentManager) {
        super(0);
        this.activity = activity;
        this.noteCount = noteCount;
        this.noteId = noteId;
        this.fragmentManager = fragmentManager;
    }

    @Override // functions.Action0
    public final Object invoke() {
        // The note count goes to the dialog, which shows it in its notes tab. The empty string is
        // the fragment tag.
        new NoteTabsDialog(this.activity, this.noteId, this.noteCount)
                .show(this.fragmentManager, "");
        return Unit.INSTANCE;
    }
}
