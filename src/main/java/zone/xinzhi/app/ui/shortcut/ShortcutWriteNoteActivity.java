package zone.xinzhi.app.ui.shortcut;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import androidx.activity.ComponentActivity;

import app.util.ActivityRefs;

import app.note.edit.NoteEditFragment;

import reflect.internal.Reflection;

import zone.xinzhi.app.HomeActivity;
import zone.xinzhi.app.home.view.edit.TextNoteParams;

public final class ShortcutWriteNoteActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity activity = ActivityRefs.homeActivity;
        // Open an empty note editor on top of the running home screen.
        if (activity != null) {
            TextNoteParams params = new TextNoteParams(null, null, null, null, null, false, false, false, null, null);
            // The editor is added to the home screen's fragment manager, not this one, so it
            // remains showing after this shortcut screen finishes. When no home screen is open,
            // nothing is shown.
            // Home is stopped with its state saved while a launcher is in front: the editor is added
            // all the same, and shows when Home is brought back to the front.
            activity.getSupportFragmentManager().beginTransaction().add(new NoteEditFragment(params), Reflection.getOrCreateKotlinClass(HomeActivity.class).getSimpleName()).commitAllowingStateLoss();
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }
}
