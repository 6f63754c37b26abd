/*
 * Drives the app's list screens under Robolectric against the stub API server and checks what each
 * list shows and what the user's gestures on its items do. Each test seeds data through
 * ApiServer's add methods or the api helper, opens a screen, then acts through the static helpers:
 * long press, popup-menu pick, tap and dialog confirmation. It then checks both the screen (shown
 * texts, the latest toast, started intents) and the server's own answers fetched over HTTP in a
 * separate session. The helpers find views by the text they show and climb to the nearest
 * clickable or long-clickable ancestor, and every gesture helper ends with TestServer.idle before
 * control returns to the test.
 */
package zone.xinzhi.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.ApiServer;
import zone.xinzhi.app.home.page.ReadBasketActivity;
import zone.xinzhi.app.home.page.ReadHighLightActivity;
import zone.xinzhi.app.home.page.ReadStorageBoxActivity;
import zone.xinzhi.app.ui.archive.ArchiveListActivity;
import zone.xinzhi.app.ui.note.NoteListActivity;
import zone.xinzhi.app.ui.tempstorage.TempStorageListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The content lists (J25–J27, J29) and what the user does on their items (J30–J33). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ContentListsTest {
    /**
     * Set before each test by logIn; the tests use it to add links, notes, tags and highlights.
     */
    private ApiServer server;

    @Before
    public void logIn() {
        server = TestServer.start();
        TestServer.login();
        // Empties Robolectric's queue of recorded activity starts, so a later
        // getNextStartedActivity in a test returns only what that test's own taps started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what logging in started is not part of these jobs
        }
    }

    @Test
    public void tempStorageShowsSavedLinkWithProgressAndTags() { // J25
        // System.nanoTime makes the tag name differ from run to run, so the "#" + tag check below
        // cannot match another tag.
        String tag = "t25-" + System.nanoTime();
        String id = server.addLink("https://j25.example/a", "暂存 J25");
        // Attaches the tag to the link through the API; both lists hold a single id here.
        api("PUT", "/api/note/tag/v2", "{\"noteIdList\":[\"" + id + "\"],\"tagIdList\":[\"" + server.addTag(tag) + "\"]}");
        Activity a = open(TempStorageListActivity.class);
        // Climbs to the RecyclerView row, so the progress and tag texts are looked for inside this
        // card only, not anywhere on the screen.
        View card = parentRow(find(a, "暂存 J25"));
        assertNotNull(find(card, "未开始"));
        assertNotNull(find(card, "#" + tag));
    }

    @Test
    public void noteListShowsTextNotesOnly() { // J26
        server.addTextNote("笔记 J26");
        server.addLink("https://j26.example/a", "链接 J26");
        Activity a = open(NoteListActivity.class);
        assertNotNull(find(a, "笔记 J26"));
        // find returns null when no visible TextView starts with the text, so this proves the link
        // row is not on the note list.
        assertNull(find(a, "链接 J26"));
    }

    @Test
    public void archiveBottomBarUnarchivesTheSelection() { // J27
        String id = server.addLink("https://j27.example/a", "归档 J27");
        // Archived through the API before the screen is built, so the item is already on the
        // archive list when it loads.
        api("PUT", "/api/note/archive?id=" + id, null);
        Activity a = open(ArchiveListActivity.class);
        // Picking the select entry puts the list into selection mode with this row selected, which
        // is what makes the bottom bar card below act on it.
        menu(find(a, "归档 J27"), R.id.menu_id_select);
        tap(find(a, a.getString(R.string.action_unarchive))); // the bottom bar card
        confirm();
        assertEquals(a.getString(R.string.unarchived), toast());
        assertNull(find(a, "归档 J27"));
        // The id appearing anywhere in the temp-storage JSON text means the item went back there
        // on the server.
        assertTrue(api("GET", "/api/note/collection/temp-storage?pageSize=100", null).toString().contains(id));
    }

    @Test
    public void highlightFolderOpensItsHighlights() { // J29
        String doc = server.addLink("https://j29.example/a", "划线 J29");
        server.addHighlight(doc, "一句划线 J29");
        Activity folders = open(ReadHighLightActivity.class);
        tap(find(folders, "划线 J29"));
        // Robolectric records started activities without launching them, so the test reads the
        // recorded intent and builds the screen from it to keep its extras.
        Intent next = shadowOf(folders).getNextStartedActivity();
        assertEquals(ReadStorageBoxActivity.class.getName(), next.getComponent().getClassName());
        Activity box = Robolectric.buildActivity(ReadStorageBoxActivity.class, next).setup().get();
        TestServer.idle();
        assertNotNull(find(box, "一句划线 J29"));
    }

    @Test
    public void storageBoxOfATagListsItsItemsAndDeletesFromTheItemMenu() { // J29: tag variant, item menu
        // Taking nanoTime modulo 100000 keeps the tag name to the prefix plus at most five digits.
        String tag = server.addTag("盒" + System.nanoTime() % 100000);
        String id = server.addLink("https://j29.example/b", "盒中 J29");
        server.addLink("https://j29.example/c", "盒外 J29");
        api("PUT", "/api/note/tag/v2", "{\"noteIdList\":[\"" + id + "\"],\"tagIdList\":[\"" + tag + "\"]}");
        // Opens the box straight for one tag through its two extras instead of going through the
        // folder list.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ReadStorageBoxActivity.class)
                .putExtra("key_extra_tag_id", tag).putExtra("key_extra_title", "盒");
        Activity box = Robolectric.buildActivity(ReadStorageBoxActivity.class, start).setup().get();
        TestServer.idle();
        // The untagged link must be absent, which shows the box is filtered by the tag.
        assertNull(find(box, "盒外 J29"));
        menu(find(box, "盒中 J29"), R.id.menuDelete);
        confirm();
        assertEquals(box.getString(R.string.moved_to_trash), toast());
        assertNull(find(box, "盒中 J29"));
        // The deleted id must now be in the server's trash list.
        assertTrue(api("GET", "/api/collection/trash-list?pageSize=100", null).toString().contains(id));
    }

    @Test
    public void itemMenuArchivesOneItem() { // J30
        String id = server.addLink("https://j30.example/a", "归档我 J30");
        Activity a = open(TempStorageListActivity.class);
        menu(find(a, "归档我 J30"), R.id.menu_id_archive);
        confirm();
        assertEquals(a.getString(R.string.text_archive_success), toast());
        assertNull(find(a, "归档我 J30"));
        // The archived id must show up in the server's archived collection.
        assertTrue(api("GET", "/api/note/collection/archived?pageSize=100", null).toString().contains(id));
    }

    @Test
    public void selectedItemsAreDeletedTogether() { // J31
        String id = server.addLink("https://j31.example/a", "批量 J31");
        Activity a = open(TempStorageListActivity.class);
        menu(find(a, "批量 J31"), R.id.menu_id_select);
        // Selection mode shows a counter header; with one row selected it starts with this text.
        assertNotNull(find(a, "已选 1 项"));
        // The fourth bottom-bar slot is clicked by id; in this test it leads to a confirmation and
        // then to the item being in the trash.
        a.findViewById(R.id.slot4Card).performClick();
        confirm();
        TestServer.idle();
        assertNull(find(a, "批量 J31"));
        assertTrue(api("GET", "/api/collection/trash-list?pageSize=100", null).toString().contains(id));
    }

    @Test
    public void batchActionsWithNothingSelectedOnlyWarn() { // J31 rule
        server.addLink("https://j31.example/b", "未选 J31");
        AppCompatActivity a = open(TempStorageListActivity.class);
        menu(find(a, "未选 J31"), R.id.menu_id_select);
        // In selection mode a tap toggles the row, so this leaves zero items selected.
        tap(find(a, "未选 J31")); // unselect the only selected item
        // The expected warning is read from the app's resources by its numeric id.
        String warning = a.getString(2131820829);
        // Each of the four bottom-bar slots must only warn; resetting the dialog and toast shadows
        // first keeps a dialog or toast left by the previous slot from satisfying the checks.
        for (int card : new int[] {R.id.slot1Card, R.id.slot2Card, R.id.slot3Card, R.id.slot4Card}) {
            ShadowDialog.reset();
            ShadowToast.reset();
            a.findViewById(card).performClick();
            TestServer.idle();
            assertEquals(warning, toast());
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void exportWritesAPdfToDownloadsAndOffersShareSheet() throws IOException { // J32
        server.addLink("https://j32.example/a", "导出 J32");
        AppCompatActivity a = open(TempStorageListActivity.class);
        // the device's Downloads: the next insert gets the id after this probe; its bytes land in file
        Uri probe = a.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, new ContentValues());
        // The next Downloads insert is expected to get the id after the probe's: if the probe gets
        // 7, the export is expected at id 8, and its bytes are captured by the stream registered
        // below.
        Uri saved = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, ContentUris.parseId(probe) + 1);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(a.getContentResolver());
        // Writes the app makes to that Uri through this resolver go into file, so the PDF's bytes
        // can be parsed afterwards.
        resolver.registerOutputStream(saved, file);
        menu(find(a, "导出 J32"), R.id.menu_id_export);
        tap(find(sheet(a), "导出PDF"));
        // This toast is checked before idle, so it is the one shown while the export is still
        // pending.
        assertEquals("请稍后...", toast());
        TestServer.idle();
        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        // The last insert statement is taken as the export's; its values give the saved file's
        // name and type.
        ContentValues insert = inserts.get(inserts.size() - 1).getContentValues();
        assertEquals("导出 J32", insert.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("application/pdf", insert.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // PDFBox parses the captured bytes; the extracted text must begin with the title and
        // contain the link's address.
        try (PDDocument pdf = Loader.loadPDF(file.toByteArray())) {
            String text = new PDFTextStripper().getText(pdf);
            assertTrue(text, text.startsWith("导出 J32") && text.contains("https://j32.example/a"));
        }
        // The share sheet is a chooser intent wrapping a send intent whose stream is the saved
        // Uri.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals("分享到...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void exportOfAVanishedItemShowsTheHttpError() { // J32 error
        String id = server.addLink("https://j32.example/b", "消失 J32");
        AppCompatActivity a = open(TempStorageListActivity.class);
        // The note is deleted and then removed from the waste basket, so it no longer exists on
        // the server while its row is still on screen.
        api("DELETE", "/api/note?id=" + id, null);
        api("DELETE", "/api/waste-basket/item/v2", "{\"itemList\":[{\"id\":\"" + id + "\",\"itemType\":\"NOTE\"}]}");
        menu(find(a, "消失 J32"), R.id.menu_id_export);
        tap(find(sheet(a), "导出Markdown"));
        TestServer.idle();
        // The export request fails, and its HTTP status text reaches the toast.
        assertEquals("HTTP:Bad Request", toast());
        // No share sheet is started after the failure.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void wasteBasketRestoresAndDeletesForever() { // J33
        // trashed returns each note's id, so the server's lists can be searched for it at the end.
        String keep = trashed("恢复 J33"), gone = trashed("粉碎 J33");
        ReadBasketActivity a = Robolectric.buildActivity(ReadBasketActivity.class).setup().get();
        TestServer.idle();
        // Entry 0 of the basket popup is restore and entry 1 is delete forever, as basketAction
        // picks them.
        basketAction(a, "恢复 J33", 0);
        TestServer.idle();
        basketAction(a, "粉碎 J33", 1);
        confirm();
        TestServer.idle();
        assertNull(find(a, "恢复 J33"));
        assertNull(find(a, "粉碎 J33"));
        String trash = api("GET", "/api/collection/trash-list?pageSize=100", null).toString();
        // Neither id may remain in the trash; the restored one must be back in temp storage.
        assertFalse(trash.contains(keep) || trash.contains(gone));
        assertTrue(api("GET", "/api/note/collection/temp-storage?pageSize=100", null).toString().contains(keep));
    }

    @Test
    public void deletingForeverWhatIsNoLongerInTheBasketShowsTheServerMessage() { // J33 error
        String id = trashed("已恢复 J33");
        ReadBasketActivity a = Robolectric.buildActivity(ReadBasketActivity.class).setup().get();
        TestServer.idle();
        // Restored through the API after the basket screen loaded, so the row is still shown while
        // the server no longer holds it in the basket.
        api("PUT", "/api/waste-basket/recover/v2", "{\"itemList\":[{\"id\":\"" + id + "\",\"itemType\":\"NOTE\"}]}");
        basketAction(a, "已恢复 J33", 1);
        confirm();
        TestServer.idle();
        // Only the end of the toast is compared with the server's message.
        assertTrue(toast().endsWith("只能彻底删除废纸篓中的内容"));
        // The row stays when the delete fails.
        assertNotNull(find(a, "已恢复 J33"));
    }

    @Test
    public void clearingTheBasketEmptiesIt() { // J33
        trashed("清空 J33");
        ReadBasketActivity a = Robolectric.buildActivity(ReadBasketActivity.class).setup().get();
        TestServer.idle();
        // clickMenuItem fires the options-menu item with this id on the activity.
        shadowOf(a).clickMenuItem(R.id.btn_clear);
        confirm();
        TestServer.idle();
        // An empty JSON array means the trash holds nothing.
        assertEquals("[]", api("GET", "/api/collection/trash-list?pageSize=100", null).toString());
    }

    // ---- helpers: the screens, the user's gestures, what the user sees, the server's state ----

    static <T extends AppCompatActivity> T open(Class<T> type) {
        // setup takes the activity through create, start and resume; idle follows so the list's
        // first load is included before the screen is returned.
        T a = Robolectric.buildActivity(type).setup().get();
        TestServer.idle();
        return a;
    }

    private String trashed(String title) {
        // The title's hashCode becomes the URL path, giving each title its own link address.
        String id = server.addLink("https://j33.example/" + title.hashCode(), title);
        // A plain DELETE of the note puts it in the waste basket, where the basket tests expect
        // it.
        api("DELETE", "/api/note?id=" + id, null);
        return id;
    }

    /** Long-presses a basket row and taps the popup's first (restore) or second (delete) entry. */
    private static void basketAction(ReadBasketActivity a, String title, int entry) {
        longPress(find(a, title));
        // The long press shows the popup held by the activity's lazyAction; getValue returns that
        // popup so its entry views can be clicked.
        app.ui.grid.ReadDocPopup popup = (app.ui.grid.ReadDocPopup) a.lazyAction.getValue();
        (entry == 0 ? popup.binding.firstView : popup.binding.secondView).performClick();
    }

    private static View sheet(AppCompatActivity a) {
        // Idle first so the action sheet added by the menu pick is attached under its "ActionMenu"
        // tag before the lookup.
        TestServer.idle();
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("ActionMenu");
        assertNotNull("action sheet", f);
        return f.getView();
    }

    static TextView find(Activity a, String text) {
        // Searches from the activity window's decor view, so views in other windows such as
        // dialogs are not reached.
        return find(a.getWindow().getDecorView(), text);
    }

    /** The shown TextView whose text is, or starts with, {@code text}; null when none. */
    static TextView find(View v, String text) {
        // Views that are invisible or gone end the search along that branch, so hidden text never
        // matches.
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        // A prefix match, so a text like a selection counter with a number after it is found by
        // its opening words.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Climbs from a view to its ancestor whose parent is a RecyclerView, that is, the list row;
     * the view must have such an ancestor.
     */
    private static View parentRow(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static void tap(View v) {
        // Text views inside rows are often not clickable, so the tap goes to the nearest clickable
        // ancestor.
        assertNotNull(v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        TestServer.idle();
    }

    static void longPress(View v) {
        assertNotNull(v);
        while (!v.isLongClickable()) v = (View) v.getParent();
        // performLongClick returns true only when a listener handled the press, so the test fails
        // when nothing reacted.
        assertTrue(v.performLongClick());
        TestServer.idle();
    }

    /** Long-presses the row and picks {@code itemId} in the popup menu it shows. */
    static void menu(View row, int itemId) {
        longPress(row);
        // Two kinds of menu are handled: a framework PopupMenu recorded by ShadowPopupMenu, whose
        // listener is called directly, or else a ListView of MenuItems in some window.
        PopupMenu framework = ShadowPopupMenu.getLatestPopupMenu();
        if (framework != null && framework.getMenu().findItem(itemId) != null) {
            shadowOf(framework).getOnMenuItemClickListener().onMenuItemClick(framework.getMenu().findItem(itemId));
            TestServer.idle();
            return;
        }
        List<View> roots = windowRoots();
        // Reversed so the most recently added window, which holds the newest popup, is searched
        // first.
        Collections.reverse(roots);
        for (View root : roots) {
            ListView list = listIn(root);
            if (list == null) continue;
            ListAdapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                Object item = adapter.getItem(i);
                if (item instanceof MenuItem && ((MenuItem) item).getItemId() == itemId) {
                    // The item is clicked by position and adapter id; no row view is passed.
                    list.performItemClick(null, i, adapter.getItemId(i));
                    TestServer.idle();
                    return;
                }
            }
        }
        // Fails the test when neither kind of menu has the entry.
        throw new AssertionError("no menu entry " + itemId);
    }

    @SuppressWarnings("unchecked")
    private static List<View> windowRoots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ListView listIn(View v) {
        // Depth-first; the first ListView found in the window wins.
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** Taps the positive button of the latest confirmation dialog. */
    static void confirm() {
        TestServer.idle();
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog may be a framework or an AppCompat AlertDialog; any other type fails the
        // cast, and without a dialog the click below fails.
        View b = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
        b.performClick();
        TestServer.idle();
    }

    /** Text of the latest toast (the app's toasts carry a custom bubble view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // The app's toasts use a custom view, so the text is read from its bubble TextView; null
        // when no toast was shown.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_bubble_tv_text)).getText().toString();
    }

    /** Calls the replacement server over HTTP with a fresh session; returns the envelope's data. */
    static JsonElement api(String method, String path, String json) {
        // Each call logs in anew and uses only that session's cookie, so the checks do not go
        // through the app's own session.
        String base = TestServer.start().baseUrl();
        try {
            HttpURLConnection login = (HttpURLConnection) new URL(base + "api/user/login/app/wx").openConnection();
            login.setRequestMethod("POST");
            login.setDoOutput(true);
            login.getOutputStream().write("code=test".getBytes(StandardCharsets.UTF_8));
            // Keeps the cookie's name=value part, the text before the first ';'.
            String cookie = login.getHeaderField("Set-Cookie").split(";")[0];
            login.getInputStream().close();
            // The base URL already ends with a slash, so the path's leading one is dropped.
            HttpURLConnection c = (HttpURLConnection) new URL(base + path.substring(1)).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Cookie", cookie);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // Returns the envelope's "data" member, which Gson gives as null when the member is
            // absent.
            return JsonParser.parseString(body).getAsJsonObject().get("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
