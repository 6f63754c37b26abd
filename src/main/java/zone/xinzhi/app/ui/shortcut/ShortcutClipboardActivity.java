package zone.xinzhi.app.ui.shortcut;

import presenter.ListPresenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import app.util.ActivityRefs;

import zone.xinzhi.app.HomeActivity;

/**
 * Has no screen of its own and finishes at once; when no home screen is open it does nothing else
 * before closing.
 */
public final class ShortcutClipboardActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ListPresenter listPresenter = ActivityRefs.listPresenter;
        HomeActivity homeActivity = ActivityRefs.homeActivity;
        // Flag the open home screen, then close this shortcut screen right away.
        if (homeActivity != null) {
            homeActivity.loaded = true;
            // The launcher starts this in a task of its own: bring Home, which reads the clipboard, to the front.
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }
}
