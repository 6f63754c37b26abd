/*
 * Covers the collection screens and also holds the gesture and lookup helpers that AnnotationsTest
 * imports statically (open, find, tap, menu, confirm, api). Tests seed collections and links on
 * the ApiServer from TestServer.start and open a screen. They act as a user would: tap the nearest
 * clickable ancestor, long-press for a popup menu and pick an entry, confirm a dialog. They then
 * verify both on screen and through api, which makes its own HTTP calls under a fresh session.
 * Most helpers call TestServer.idle after acting, so checks follow the screens' pending work.
 * Lookups match the start of a TextView's text, so seeded titles are chosen to differ from one
 * another.
 */
package zone.xinzhi.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.ApiServer;
import viewmodel.CollectionViewModel;
import zone.xinzhi.app.ui.collection.detail.CollectionDetailActivity;
import zone.xinzhi.app.ui.collection.list.CollectionListActivity;
import zone.xinzhi.app.ui.tempstorage.TempStorageListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Collections — the list (J36), create (J37), edit (J38), detail (J39, J40), move (J41), pinned module (J42). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CollectionsTest {
    private ApiServer server;

    @Before
    public void logIn() {
        server = TestServer.start();
        TestServer.login();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what logging in started is not part of these jobs
        }
    }

    @Test
    public void J36_listPinsUnpinsDragsAndDeletesACollection() {
        String id = server.addCollection("置顶 J36");
        server.addCollection("拖动 J36"); // the newest heads the unpinned rows
        CollectionListActivity a = open(CollectionListActivity.class);
        // Pins and unpins through the row menu, checking each time against the server's pinned
        // list rather than only the toast.
        menu(row(a, "置顶 J36"), R.id.menu_id_pinned);
        assertEquals(a.getString(R.string.pin_success), TestServer.toastText());
        assertTrue(collections("&pin=true").contains(id));
        menu(row(a, "置顶 J36"), R.id.menu_id_pinned);
        assertEquals(a.getString(R.string.unpin_success), TestServer.toastText());
        assertFalse(collections("&pin=true").contains(id));
        // Before any drag, "拖动 J36" sits one row above "置顶 J36"; after the drags and reopening the
        // list, it must be one row below.
        assertEquals(ScreenActions.position(row(a, "置顶 J36")) - 1, ScreenActions.position(row(a, "拖动 J36")));
        ScreenActions.drag(ScreenActions.row(row(a, "拖动 J36")).findViewById(R.id.ivDrag), 1);
        // Snapshot of the server's order after the first drag, compared after the next drag.
        String order = collections("");
        ScreenActions.drag(ScreenActions.row(row(a, "置顶 J36")).findViewById(R.id.ivDrag), 0); // picked up and put back
        assertEquals("a row put back where it was keeps its place", order, collections(""));
        a = open(CollectionListActivity.class); // the dragged order holds when the list is opened again
        assertEquals(ScreenActions.position(row(a, "置顶 J36")) + 1, ScreenActions.position(row(a, "拖动 J36")));
        menu(row(a, "置顶 J36"), R.id.menu_id_delete);
        confirm();
        assertEquals(a.getString(R.string.delete_success), TestServer.toastText());
        // find returns null once the row is gone from the screen, and the server's list must also
        // lose the id.
        assertNull(find(a, "置顶 J36"));
        assertFalse(collections("").contains(id));
    }

    @Test
    public void J37_addButtonCreatesACollection() {
        CollectionListActivity a = open(CollectionListActivity.class);
        // The nanoTime suffix gives a new title on each run, so the duplicate-name check does not
        // refuse it.
        String title = "新建 J37 " + System.nanoTime() % 100000;
        Dialog dialog = fillIn(a, R.id.btnAdd, title);
        assertEquals(title + " 创建成功！", TestServer.toastText());
        assertFalse(dialog.isShowing());
        assertNotNull(row(a, title));
        assertTrue(collections("").contains("\"" + title + "\""));
    }

    @Test
    public void J37_aDuplicateOrOverlongNameIsRefusedWithAMessage() {
        server.addCollection("重名 J37");
        CollectionListActivity a = open(CollectionListActivity.class);
        String before = collections("");
        Dialog dialog = fillIn(a, R.id.btnAdd, "重名 J37");
        assertEquals(a.getString(R.string.collection_name_duplicate), TestServer.toastText());
        assertTrue(dialog.isShowing());
        // Passing 0 reuses the dialog still open; 51 characters is one more than the 50 given to
        // the message resource.
        fillIn(a, 0, "长".repeat(51));
        assertEquals(a.getString(R.string.collection_title_cant_longer_than, 50), TestServer.toastText());
        assertTrue(dialog.isShowing());
        // Comparing the whole list text with the snapshot taken before shows neither refused
        // attempt created anything.
        assertEquals(before, collections(""));
    }

    @Test
    public void J38_editFromTheListRenamesTheCollection() {
        String id = server.addCollection("改名前 J38");
        CollectionListActivity a = open(CollectionListActivity.class);
        // Edit opens the dialog from the menu, so fillIn gets 0 and types into the dialog already
        // shown.
        menu(row(a, "改名前 J38"), R.id.menu_id_edit);
        Dialog dialog = fillIn(a, 0, "改名后 J38");
        assertEquals("改名后 J38 编辑成功！", TestServer.toastText());
        assertFalse(dialog.isShowing());
        assertNotNull(row(a, "改名后 J38"));
        // The server's container record must carry the new title.
        assertTrue(api("GET", "/api/note/container?containerId=" + id, null).toString().contains("改名后 J38"));
    }

    @Test
    public void J39_tappingACollectionShowsItsHeaderAndItems() {
        String id = server.addCollection("内容 J39");
        // The link is put into the collection through the server's move endpoint, so only the
        // detail screen is under test here.
        move(server.addLink("https://j39.example/a", "合集里的文章 J39"), id);
        Activity detail = openDetail("内容 J39");
        // The header's count text must reflect the one moved link, and the item's title must be
        // listed below.
        assertNotNull(find(detail, "1篇"));
        assertNotNull(find(detail, "测试读者更新于"));
        assertNotNull(find(detail, "合集里的文章 J39"));
    }

    @Test
    public void J39_anotherPublishersCollectionOffersOnlyHelp() {
        // The code is issued by the server and redeemed through the API, so the collection reaches
        // this user by subscription; its menu sheet must list help but not delete.
        String code = server.issueSubscriptionCode("订阅 J39");
        api("POST", "/api/subscribe/code/use", "{\"code\":\"" + code + "\"}");
        AppCompatActivity detail = openDetail("订阅 J39");
        detail.findViewById(R.id.ll_menu).performClick();
        View sheet = sheet(detail);
        assertNotNull(find(sheet, detail.getString(R.string.help)));
        assertNull(find(sheet, detail.getString(R.string.action_delete_collection)));
    }

    @Test
    public void J39_selectModeOnTheDetailSelectsAllAndDoneLeavesIt() {
        String id = server.addCollection("选择 J39");
        move(server.addLink("https://j39.example/s1", "选一 J39"), id);
        move(server.addLink("https://j39.example/s2", "选二 J39"), id);
        AppCompatActivity detail = openDetail("选择 J39");
        detail.findViewById(R.id.ll_menu).performClick();
        tap(find(sheet(detail), detail.getString(R.string.batch_select)));
        // Select all on two items must show the count text for 2; done must clear any selection
        // text and show ll_menu again.
        tap(find(detail, detail.getString(R.string.select_all)));
        assertNotNull(find(detail, "已选 2 项"));
        tap(find(detail, detail.getString(R.string.layout_action_done)));
        assertNull(find(detail, "已选"));
        assertTrue(detail.findViewById(R.id.ll_menu).isShown());
    }

    @Test
    public void J40_deleteFromTheDetailClosesItAndRemovesTheCollection() {
        String id = server.addCollection("删除 J40");
        AppCompatActivity detail = openDetail("删除 J40");
        // deleteFromDetail opens the menu sheet, picks delete and confirms; success must finish
        // the detail and remove the id from the server's list.
        deleteFromDetail(detail);
        assertEquals(detail.getString(R.string.delete_success), TestServer.toastText());
        assertTrue(detail.isFinishing());
        assertFalse(collections("").contains(id));
    }

    @Test
    public void J40_deletingWhatIsAlreadyGoneShowsTheErrorAndStays() {
        String id = server.addCollection("已删 J40");
        AppCompatActivity detail = openDetail("已删 J40");
        // The collection is deleted on the server behind the open detail, so the detail's own
        // delete fails, must toast the failure and keep the screen open.
        api("DELETE", "/api/note/container?containerId=" + id, null);
        deleteFromDetail(detail);
        assertEquals(detail.getString(R.string.delete_failed), TestServer.toastText());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void J41_moveSheetPutsAnItemIntoTheChosenCollection() {
        String col = server.addCollection("目标 J41");
        String item = server.addLink("https://j41.example/a", "移动 J41");
        AppCompatActivity a = open(TempStorageListActivity.class);
        // Long-pressing the temporary-storage row and choosing move opens the move sheet; picking
        // a collection must detach the sheet, drop the row and add the item id to that collection
        // on the server.
        menu(find(a, "移动 J41"), R.id.menu_id_move);
        View sheet = moveSheet(a);
        tap(find(sheet, "目标 J41"));
        assertEquals(a.getString(R.string.move_success), TestServer.toastText());
        assertFalse(sheet.isAttachedToWindow());
        assertNull(find(a, "移动 J41"));
        assertTrue(api("GET", "/api/note/container?containerId=" + col, null).toString().contains(item));
    }

    @Test
    public void J41_theMoveSheetOnADetailLeavesOutThatCollection() {
        String id = server.addCollection("来源 J41");
        server.addCollection("别处 J41");
        move(server.addLink("https://j41.example/b", "已在合集 J41"), id);
        AppCompatActivity detail = openDetail("来源 J41");
        // On a detail, the move sheet must list other collections but leave out the one being
        // viewed.
        menu(find(detail, "已在合集 J41"), R.id.menu_id_move);
        View sheet = moveSheet(detail);
        assertNotNull(find(sheet, "别处 J41"));
        assertNull(find(sheet, "来源 J41"));
    }

    @Test
    public void J42_pinnedCollectionsShowOnTheTabModule() {
        String id = server.addCollection("模块 J42");
        // Pinning goes through the API so only Home's module is under test.
        api("POST", "/api/note/container/pin", "{\"containerId\":\"" + id + "\",\"pin\":true}");
        // other tests' Homes stay started, so the shared pinned list would not be fetched again on its own
        CollectionViewModel.INSTANCE.refresh();
        View block = open(HomeActivity.class).findViewById(R.id.fragment_container); // on the Read tab
        // clModule must open the full collection list, and tapping a pinned title must open its
        // detail; both starts are read from the application's queue.
        tap(block.findViewById(R.id.clModule));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CollectionListActivity.class.getName(), next.getComponent().getClassName());
        tap(find(block, "模块 J42"));
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CollectionDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- helpers: the screens, the user's gestures, what the user sees, the server's state ----

    /** The collection list's row showing {@code title}, scrolling down or tapping "load more" until it shows. */
    private static TextView row(CollectionListActivity a, String title) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Starts from the top so rows above an earlier scroll position are not missed; gives up
        // after 20 rounds and returns null.
        list.scrollToPosition(0);
        TestServer.idle();
        for (int i = 0; i < 20; i++) {
            TextView t = find(a, title);
            if (t != null) return t;
            TextView more = find(a, "点击加载更多");
            // A shown load-more row is tapped before any scrolling; otherwise the list scrolls by
            // half its height, and each round idles so new rows bind.
            if (more != null) tap(more);
            else list.scrollBy(0, list.getHeight() / 2);
            TestServer.idle();
        }
        return null;
    }

    /** Opens a collection's detail the way the list does: by tapping its row. */
    private static AppCompatActivity openDetail(String title) {
        CollectionListActivity list = open(CollectionListActivity.class);
        tap(row(list, title));
        Intent next = shadowOf(list).getNextStartedActivity();
        // Checks the row's tap targets CollectionDetailActivity, then builds it from that same
        // intent so the detail gets the extras the list sent.
        assertEquals(CollectionDetailActivity.class.getName(), next.getComponent().getClassName());
        AppCompatActivity detail = Robolectric.buildActivity(CollectionDetailActivity.class, next).setup().get();
        TestServer.idle();
        return detail;
    }

    private static void deleteFromDetail(AppCompatActivity detail) {
        detail.findViewById(R.id.ll_menu).performClick();
        tap(find(sheet(detail), detail.getString(R.string.action_delete_collection)));
        confirm();
    }

    /** The move sheet, scrolled to its end where the newest collections are. */
    private static View moveSheet(AppCompatActivity a) {
        TestServer.idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Searches the activity's fragments for a CollectionDialogFragment and scrolls its
            // list to the last item before returning the sheet's root view.
            if (f instanceof app.collection.ui.CollectionDialogFragment) {
                RecyclerView list = ((app.collection.ui.CollectionDialogFragment) f).binding.list;
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                TestServer.idle();
                return f.getView();
            }
        }
        // Reached only when no move sheet fragment is attached.
        throw new AssertionError("no move sheet");
    }

    /** Opens the edit dialog (through {@code button}, or the one already shown when 0), types the title and taps done. */
    private static Dialog fillIn(AppCompatActivity a, int button, String title) {
        // With button 0 nothing is clicked, so the CollectionEditFragment's dialog must already be
        // shown.
        if (button != 0) a.findViewById(button).performClick();
        TestServer.idle();
        // The dialog is found through its fragment tag; if no fragment has that tag, this line
        // throws before any typing.
        Dialog dialog = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CollectionEditFragment")).requireDialog();
        ((EditText) dialog.findViewById(R.id.etTitle)).setText(title);
        dialog.findViewById(R.id.ivDone).performClick();
        for (int i = 0; i < 4; i++) TestServer.idle(); // name check, cover upload, save
        return dialog;
    }

    private static void move(String item, String collection) {
        // Ids are inserted into the JSON text as they are, one note moved per call.
        api("POST", "/api/note/container/multi-note-move", "{\"noteIdList\":[\"" + item + "\"],\"targetContainerId\":\"" + collection + "\"}");
    }

    private static String collections(String query) {
        // Requests up to 200 collections; query is appended as further parameters, such as
        // "&pin=true", and callers compare the response as text.
        return api("GET", "/api/note/container/list?pageSize=200" + query, null).toString();
    }

    static <T extends AppCompatActivity> T open(Class<T> type) {
        // setup creates, starts and resumes the activity; the idle afterwards lets its first load
        // finish before the caller looks.
        T a = Robolectric.buildActivity(type).setup().get();
        TestServer.idle();
        return a;
    }

    private static View sheet(AppCompatActivity a) {
        // Idles first so the fragment tagged "ActionMenu" has been added; fails the test if it is
        // absent and otherwise returns its root view.
        TestServer.idle();
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("ActionMenu");
        assertNotNull("action sheet", f);
        return f.getView();
    }

    static TextView find(Activity a, String text) {
        // Searches the window's whole decor view, including the toolbar and any shown content.
        return find(a.getWindow().getDecorView(), text);
    }

    /** The shown TextView whose text is, or starts with, {@code text}; null when none. */
    static TextView find(View v, String text) {
        // A view that is not VISIBLE hides its whole subtree, because the search stops here
        // instead of descending.
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        // Prefix match, depth-first in child order: "已选" matches "已选 2 项", and a title also
        // matches a longer title that starts with it.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    static void tap(View v) {
        // A lookup that returned null fails here as an assertion; then the view climbs to its
        // first clickable ancestor, so tapping a title taps its row.
        assertNotNull(v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        TestServer.idle();
    }

    /** Long-presses the row and picks {@code itemId} in the popup menu it shows. */
    static void menu(View row, int itemId) {
        assertNotNull(row);
        while (!row.isLongClickable()) row = (View) row.getParent();
        // The long-press must be handled, or the test fails here before any menu is searched.
        assertTrue(row.performLongClick());
        TestServer.idle();
        // Window roots are reversed so the newest window, the popup just shown, is searched first.
        List<View> roots = windowRoots();
        Collections.reverse(roots);
        for (View root : roots) {
            // Each root's first ListView is taken as its menu list; roots without one are skipped.
            ListView list = listIn(root);
            if (list == null) continue;
            ListAdapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                Object item = adapter.getItem(i);
                if (item instanceof MenuItem && ((MenuItem) item).getItemId() == itemId) {
                    // Clicks the entry by position and the adapter's id, as tapping it in the
                    // popup would.
                    list.performItemClick(null, i, adapter.getItemId(i));
                    TestServer.idle();
                    return;
                }
            }
        }
        // Thrown when no window's list has an entry with that id.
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
        // Depth-first search returning the first ListView found, or null.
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
        // Idles so the dialog has been shown, then finds the positive button on either the
        // platform or the AppCompat AlertDialog; any other dialog type fails the cast.
        TestServer.idle();
        Dialog d = ShadowDialog.getLatestDialog();
        View b = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
        b.performClick();
        TestServer.idle();
    }

    /** Calls the replacement server over HTTP with a fresh session; returns the envelope's data. */
    static JsonElement api(String method, String path, String json) {
        String base = TestServer.start().baseUrl();
        try {
            // Each call logs in anew: a code is posted to the login endpoint and only the
            // name=value part of the Set-Cookie header is kept for the real request.
            HttpURLConnection login = (HttpURLConnection) new URL(base + "api/user/login/app/wx").openConnection();
            login.setRequestMethod("POST");
            login.setDoOutput(true);
            login.getOutputStream().write("code=test".getBytes(StandardCharsets.UTF_8));
            String cookie = login.getHeaderField("Set-Cookie").split(";")[0];
            login.getInputStream().close();
            // path begins with a slash and baseUrl ends with one, so the first character is
            // dropped: "/api/x" becomes base plus "api/x".
            HttpURLConnection c = (HttpURLConnection) new URL(base + path.substring(1)).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Cookie", cookie);
            // A JSON body is sent only when given; the GET and DELETE calls pass null.
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // Returns only the response's "data" member, or null when the response has no such
            // member.
            return JsonParser.parseString(body).getAsJsonObject().get("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
