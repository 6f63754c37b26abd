/*
 * Robolectric tests for saving links into the library from four entry points: text shared into
 * SplashActivity, a link on the clipboard noticed when Home resumes, a link typed in the Read
 * tab's import dialog, and the two launcher shortcuts declared in res/xml/shortcuts.xml. Most
 * tests log in and build HomeActivity through openHome, which keeps its controller so Home can be
 * paused, stopped and resumed to trigger its resume-time checks. later() advances the main looper
 * clock and then idles; await polls until a text matches. Results are checked in the dialogs,
 * popup windows and toasts shown, and on the server by listing temporary storage over HTTP with a
 * fresh login per call in api().
 */
package zone.xinzhi.app;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.account.login.UserSession;
import app.home.tag.TagPickerFragment;
import app.home.ui.ReadTabFragment;
import app.note.edit.NoteEditFragment;
import app.ui.grid.LoginDialog;
import binding.DialogLoginBinding;
import zone.xinzhi.app.account.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zone.xinzhi.app.TestServer.await;

/** J08 shared link, J09 clipboard link, J10 typed link, J56 launcher shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class SaveLinkTest {
    /**
     * Set by openHome; the tests drive Home's lifecycle through it.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    /**
     * nanoTime gives each call a new URL, so a link is never already saved or already seen on the
     * clipboard.
     */
    private static String newLink() {
        return "https://example.org/save/" + System.nanoTime();
    }

    /** Logs in and opens Home, through the launcher with a shared text if given. */
    private HomeActivity openHome(String sharedText) {
        TestServer.login();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeActivity.class);
        // With shared text, SplashActivity receives the ACTION_SEND intent, and the intent it
        // starts is used to build Home, so Home gets the text as Splash forwards it.
        if (sharedText != null) {
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, sharedText);
            intent = shadowOf(Robolectric.buildActivity(SplashActivity.class, share).setup().get()).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        }
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        home = controller.get();
        TestServer.idle();
        return home;
    }

    /**
     * Moves the main looper clock forward by ms so delayed posts run, then idles.
     */
    private static void later(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        TestServer.idle();
    }

    private void copy(String text) {
        ClipboardManager clipboard = home.getSystemService(ClipboardManager.class);
        // A null text clears the clipboard instead of copying an empty clip.
        if (text == null) clipboard.clearPrimaryClip();
        else clipboard.setPrimaryClip(ClipData.newPlainText("", text));
    }

    /** Coming back to Home: onResume checks the shared text or the clipboard after 500 ms. */
    private void comeBack() {
        // Pausing then resuming runs onResume again; later(500) then covers its 500 ms delay.
        controller.pause().resume();
        later(500);
    }

    private String str(int id) {
        return home.getString(id);
    }

    // ---- J08 shared link ----

    @Test
    public void sharedLinkIsSavedThenTagPickerOpensAndIsNotSavedTwice() {
        String link = newLink();
        openHome("Worth reading " + link);
        // The save status is shown in a LoginDialog, whose title and subtitle change as the save
        // proceeds.
        LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        await(() -> dialog.getBinding().titleText.getText().toString(), str(R.string.save_success));
        assertEquals(str(R.string.saved_to_library), dialog.getBinding().subtitleText.getText().toString());
        // The server must now list the link in temporary storage.
        String id = tempStorageIdOf(link);
        assertNotNull("not in temporary storage", id);

        // Two seconds later the status dialog has closed and a tag picker has opened, added under
        // the tag "", for the id just saved.
        later(2000);
        assertFalse(dialog.isShowing());
        TagPickerFragment picker = (TagPickerFragment) home.getSupportFragmentManager().findFragmentByTag("");
        assertNotNull("no tag picker", picker);
        assertEquals(id, picker.noteId);
        assertTrue(picker.getDialog().isShowing());

        // the same link shared again: no dialog, nothing fetched
        Dialog latest = ShadowDialog.getLatestDialog();
        // The same link is delivered again through newIntent between pause and resume; an
        // unchanged latest dialog proves no new dialog was shown.
        controller.pause();
        controller.newIntent(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, link));
        controller.resume();
        TestServer.idle();
        assertSame(latest, ShadowDialog.getLatestDialog());
    }

    @Test
    public void sharedLinkTheServerRejectsShowsTheErrorState() {
        // The link text contains a space, and the dialog must switch to the failed title and hint.
        openHome("see https://example.org/bad link");
        DialogLoginBinding binding = ((LoginDialog) ShadowDialog.getLatestDialog()).getBinding();
        await(() -> binding.titleText.getText().toString(), str(R.string.save_failed));
        assertEquals(str(R.string.save_failed_hint), binding.subtitleText.getText().toString());
    }

    @Test
    public void loggedOutLoginScreenShowsTheLinkImportDialog() {
        // With the session cleared, a link given to LoginActivity shows the import dialog asking
        // to log in, with its tool group hidden.
        UserSession.clearUserInfo();
        Intent intent = new Intent().putExtra(Intent.EXTRA_TEXT, newLink());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(login.getString(R.string.link_share_in), dialog.getBinding().titleText.getText().toString());
        assertEquals(login.getString(R.string.please_login_to_import_knowledge_base),
                dialog.getBinding().subtitleText.getText().toString());
        assertEquals(View.GONE, dialog.getBinding().groupTool.getVisibility());
    }

    // ---- J09 clipboard ----

    @Test
    public void clipboardLinkPopupSavesItAndCloses() {
        String link = newLink();
        openHome(null);
        copy(link);
        comeBack();
        // The popup is a separate window, found by the link text it shows.
        View popup = windowShowing(link);
        assertNotNull("no clipboard popup", popup);
        find(popup, str(R.string.clipboard_save)).performClick();
        await(TestServer::toastText, str(R.string.saved));
        // After saving, no shown window still holds the link.
        assertNull(windowShowing(link));
        assertNotNull(tempStorageIdOf(link));

        // seen before: no popup the next time
        comeBack();
        assertNull(windowShowing(link));
    }

    @Test
    public void clipboardShortcutSaysWhyNothingIsSaved() {
        openHome(null);
        String link = newLink();
        copy(link);
        comeBack(); // seen now (popup path)

        // Each case pairs clipboard content with the expected toast: null clears the clipboard,
        // plain words are not a link, and the link already seen gives the history message.
        String[][] cases = {{null, str(R.string.error_unknown_unexpected)},
                {"just words", str(R.string.notice_copy_illegal)},
                {link, str(R.string.clipboard_link_history)}};
        for (String[] c : cases) {
            copy(c[0]);
            // The clipboard shortcut activity is started, then Home is resumed so its delayed
            // check runs before the toast is read.
            Robolectric.buildActivity(zone.xinzhi.app.ui.shortcut.ShortcutClipboardActivity.class).setup();
            comeBack();
            assertEquals(c[1], TestServer.toastText());
        }
    }

    // ---- J10 typed link ----

    private void typeLink(String text) {
        ((ViewPager2) home.findViewById(R.id.viewPager)).setCurrentItem(0, false);
        TestServer.idle();
        // "f0" is the tag ViewPager2's FragmentStateAdapter gives the fragment for item 0.
        ReadTabFragment read = (ReadTabFragment) home.getSupportFragmentManager().findFragmentByTag("f0");
        read.requireView().findViewById(R.id.search_button).performClick();
        TestServer.idle();
        // the import menu's "link" item
        View item = find(windowShowing(str(R.string.layout_menu_link)), str(R.string.layout_menu_link));
        while (!(item.getParent() instanceof ListView)) item = (View) item.getParent();
        ListView list = (ListView) item.getParent();
        list.performItemClick(item, list.getPositionForView(item), 0);
        TestServer.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(str(R.string.add_link_title), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        ((EditText) dialog.findViewById(R.id.etLink)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog is expected to close on the positive button even for invalid input; the
        // outcome shows only as a toast.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void typedLinkIsImportedAndSaved() {
        String link = newLink();
        openHome(null);
        // Spaces around the link are expected to be trimmed; the importing toast comes first and
        // the saved toast after the server answers.
        typeLink("  " + link + " ");
        assertEquals(str(R.string.importing), TestServer.toastText());
        await(TestServer::toastText, str(R.string.saved));
        assertNotNull(tempStorageIdOf(link));
    }

    @Test
    public void blankOrNonLinkInputWarnsAndServerErrorIsShown() {
        openHome(null);
        // Blank input and input without a scheme are rejected with invalid_link; a link with a
        // space passes that check and the server's rejection message is shown instead.
        typeLink("   ");
        assertEquals(str(R.string.invalid_link), TestServer.toastText());
        typeLink("example.org/no-scheme");
        assertEquals(str(R.string.invalid_link), TestServer.toastText());
        typeLink("https://example.org/with space");
        await(TestServer::toastText, "链接无效，请输入 http(s) 链接");
    }

    // ---- J56 launcher shortcuts ----

    /** The intents res/xml/shortcuts.xml names, in order, read and flagged as a launcher starts them. */
    private List<Intent> shortcutIntents() throws Exception {
        // Walks every parser event; each <intent> start tag is turned into an Intent, in file
        // order, with the new-task flags a launcher adds.
        List<Intent> intents = new ArrayList<>();
        XmlResourceParser xml = home.getResources().getXml(R.xml.shortcuts);
        for (int e = xml.next(); e != XmlResourceParser.END_DOCUMENT; e = xml.next()) {
            if (e == XmlResourceParser.START_TAG && "intent".equals(xml.getName())) {
                intents.add(Intent.parseIntent(home.getResources(), xml, xml).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME));
            }
        }
        return intents;
    }

    private static ActivityController<? extends android.app.Activity> launch(Intent shortcut) throws Exception {
        // The target activity class is taken from the intent's component name and built with the
        // intent.
        Class<?> target = Class.forName(shortcut.getComponent().getClassName());
        return Robolectric.buildActivity(target.asSubclass(android.app.Activity.class), shortcut).setup();
    }

    /** The shortcut closes at once and brings Home back to the front. */
    private static void bringsHomeBack(Intent shortcut) throws Exception {
        android.app.Activity started = launch(shortcut).get();
        // The shortcut activity finishes itself and starts HomeActivity.
        assertTrue(started.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(started).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherShortcutsWriteANoteOrSaveTheClipboardLinkOnHomeInTheBackground() throws Exception {
        openHome(null);
        // The launcher entry's android.app.shortcuts meta-data must point at the same xml file
        // read below.
        ActivityInfo launcher = home.getPackageManager().getActivityInfo(
                new ComponentName(home, SplashActivity.class), PackageManager.GET_META_DATA);
        assertEquals(R.xml.shortcuts, launcher.metaData.getInt("android.app.shortcuts"));
        List<Intent> shortcuts = shortcutIntents();
        // Index 0 is the note shortcut and index 1 the clipboard one; two rounds check that each
        // still works after one use.
        assertEquals(2, shortcuts.size());
        for (int round = 0; round < 2; round++) {
            // Stopping and saving state puts Home in the background, as when a launcher is in
            // front.
            controller.pause().stop().saveInstanceState(new Bundle()); // a launcher is in front
            bringsHomeBack(shortcuts.get(0));
            controller.restart().resume();
            later(500);
            // The note editor is looked up under the tag "HomeActivity" and dismissed before the
            // clipboard shortcut runs.
            NoteEditFragment editor = (NoteEditFragment) home.getSupportFragmentManager().findFragmentByTag("HomeActivity");
            assertTrue(editor.getDialog().isShowing());
            editor.dismiss();

            String link = newLink();
            copy(link);
            controller.pause().stop().saveInstanceState(new Bundle());
            bringsHomeBack(shortcuts.get(1));
            controller.restart().resume();
            // The 500 ms delay lets Home's resume check pick up the copied link and save it.
            later(500);
            await(TestServer::toastText, str(R.string.saved));
            assertNotNull(tempStorageIdOf(link));
        }
    }

    @Test
    public void shortcutsWithoutHomeJustClose() throws Exception {
        openHome(null);
        List<Intent> shortcuts = shortcutIntents();
        // Home is destroyed so the shortcuts find no Home to return to.
        controller.pause().stop().destroy();
        // Empties the queue of recorded started activities, so the null checks below only see what
        // the shortcuts start.
        while (shadowOf(home.getApplication()).getNextStartedActivity() != null) {
            // drops the login's Home
        }
        for (Intent intent : shortcuts) {
            ActivityController<? extends android.app.Activity> shortcut = launch(intent);
            assertTrue(shortcut.get().isFinishing());
            TestServer.idle();
            assertNull(shadowOf(shortcut.get()).getNextStartedActivity());
        }
        // Home's loaded flag must still be false afterwards.
        assertFalse(home.loaded);
    }

    // ---- helpers ----

    /** The root view of a shown window (popup) that holds the text, or null. */
    private static View windowShowing(String text) {
        try {
            // WindowManagerGlobal's mViews holds the root view of every added window, popups
            // included, so popups can be found outside the activity's own view tree.
            Object global = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
            List<View> roots = ReflectionHelpers.getField(global, "mViews");
            for (View root : roots) {
                // The first root that is shown and holds a TextView with exactly this text is
                // returned.
                if (root.isShown() && find(root, text) != null) return root;
            }
            return null;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static TextView find(View root, String text) {
        // Depth-first search for a TextView whose whole text equals the given text; partial
        // matches do not count.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView hit = find(group.getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The id of the temporary-storage item with this link, asked of the server over HTTP; null if absent. */
    static String tempStorageIdOf(String link) {
        // pageSize=10000 fetches temporary storage in one page; the link must match the item's
        // "link" exactly.
        for (JsonElement item : api("/api/note/collection/temp-storage?pageSize=10000").getAsJsonObject().getAsJsonArray("list")) {
            if (link.equals(item.getAsJsonObject().get("link").getAsString())) {
                return item.getAsJsonObject().get("id").getAsString();
            }
        }
        return null;
    }

    private static JsonElement api(String path) {
        // Each call logs in afresh with a form body and keeps only the name=value part of the
        // cookie, then returns the "data" element of the response.
        String base = TestServer.start().baseUrl();
        try {
            HttpURLConnection login = (HttpURLConnection) new URL(base + "api/user/login/app/wx").openConnection();
            login.setRequestMethod("POST");
            login.setDoOutput(true);
            try (OutputStream out = login.getOutputStream()) {
                out.write("code=test".getBytes(StandardCharsets.UTF_8));
            }
            String cookie = login.getHeaderField("Set-Cookie").split(";")[0];
            login.getInputStream().close();
            HttpURLConnection c = (HttpURLConnection) new URL(base + path.substring(1)).openConnection();
            c.setRequestProperty("Cookie", cookie);
            String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(body).getAsJsonObject().get("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
