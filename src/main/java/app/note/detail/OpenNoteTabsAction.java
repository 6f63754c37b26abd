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
    public final int position;
    public final FragmentManager fragmentManager;

    public OpenNoteTabsAction(Activity activity, int position, String noteId, FragmentManager fragmentManager) {
        super(0);
        this.activity = activity;
        this.position = position;
        this.noteId = noteId;
        this.fragmentManager = fragmentManager;
    }

    @Override // functions.Action0
    public final Object invoke() {
        // position becomes the dialog's initialPosition. The empty string is the fragment tag.
        new NoteTabsDialog(this.activity, this.noteId, this.position)
                .show(this.fragmentManager, "");
        return Unit.INSTANCE;
    }
}
