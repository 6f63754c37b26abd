/*
 * Robolectric tests that drive the tag list, one tag's content list and the tag picker against the
 * stub API server, then check both what the screen shows and what the server holds. Before each
 * test the server is started (TestServer keeps one per JVM) and a login runs, so every screen
 * opens signed in. Dialog input goes through type and clickInDialog, which act on the latest shown
 * dialog and idle the looper so server calls finish before assertions. Rows are found by name in
 * the activity's items list, then scrolled into view so the RecyclerView has a bound holder.
 */
package zone.xinzhi.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;
import zone.xinzhi.app.model.common.HomeTabBgType;
import zone.xinzhi.app.model.common.IdNameBean;
import zone.xinzhi.app.ui.tag.content.TagContentListActivity;
import zone.xinzhi.app.ui.tag.list.TagListActivity;
import zone.xinzhi.app.ui.tempstorage.TempStorageListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zone.xinzhi.app.ContentListsTest.api;
import static zone.xinzhi.app.ContentListsTest.confirm;
import static zone.xinzhi.app.ContentListsTest.find;
import static zone.xinzhi.app.ContentListsTest.menu;
import static zone.xinzhi.app.ContentListsTest.open;
import static zone.xinzhi.app.ContentListsTest.tap;
import static zone.xinzhi.app.ContentListsTest.toast;

/** Managing tags (J34), the tag picker (J35) and the list of one tag's content (J28). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TagsTest {
    /**
     * The stub server from TestServer.start; tests seed tags and links through it directly instead
     * of through the UI.
     */
    private ApiServer server;

    @Before
    public void logIn() {
        // start hands back the same server on every call, so data from earlier tests stays and the
        // names below carry a time-based suffix.
        server = TestServer.start();
        TestServer.login();
    }

    @Test
    public void tagIsCreatedAndRenamed() { // J34
        // nanoTime modulo 100000 gives a suffix of at most five digits, so repeated runs against
        // the shared server seldom reuse a name.
        String name = "新建" + System.nanoTime() % 100000;
        TagListActivity a = open(TagListActivity.class);
        a.findViewById(R.id.ivAdd).performClick();
        type(R.id.etTag, name);
        clickInDialog(R.id.btnCreate);
        assertEquals(a.getString(R.string.tag_created), toast());
        // The name is matched with its quotes so a longer tag that merely contains it does not
        // count.
        assertTrue(tags().contains("\"" + name + "\""));
        ContentListsTest.menu(row(a, name), R.id.menu_id_edit);
        type(R.id.etTag, name + "改");
        clickInDialog(R.id.btnComplete);
        assertNotNull(find(row(a, name + "改"), name + "改"));
        assertTrue(tags().contains("\"" + name + "改\""));
    }

    @Test
    public void aPinnedChildRenamedShowsTheNewNameUnderItsParent() { // J34 rule: nested tags
        String parent = "父" + System.nanoTime() % 100000, child = "子" + System.nanoTime() % 100000;
        String parentId = server.addTag(parent);
        // The child is created through the API because it needs a parentId, which addTag does not
        // take; its id is read from the response.
        String childId = api("POST", "/api/tag/v2", "{\"name\":\"" + child + "\",\"parentId\":\"" + parentId + "\"}")
                .getAsJsonObject().get("id").getAsString();
        // Pinning gives the child its own row at the top of the list, so the rename below goes
        // through that pinned row.
        api("PUT", "/api/tag/pin/v2", "{\"tagId\":\"" + childId + "\",\"pin\":true}");
        TagListActivity a = open(TagListActivity.class);
        ContentListsTest.menu(row(a, child), R.id.menu_id_edit); // the pinned row comes first
        type(R.id.etTag, child + "改");
        clickInDialog(R.id.btnComplete);
        tap(row(a, parent)); // expands the parent
        // Once the parent is expanded its child's row directly follows it, so index plus one must
        // carry the new name, showing the rename reached the nested row too.
        assertEquals(child + "改", nameAt(a, index(a, parent) + 1));
    }

    @Test
    public void tagIsDraggedPinnedAndDeleted() { // J34
        String name = "置顶" + System.nanoTime() % 100000;
        server.addTag(name);
        String dragged = "拖动" + System.nanoTime() % 100000;
        // Added after name, so it sits just above name, as the next assertion checks.
        server.addTag(dragged); // the newest heads the tags
        TagListActivity a = open(TagListActivity.class);
        assertEquals(index(a, name) - 1, index(a, dragged));
        // Dragging by the handle by one step; after reopening, dragged must sit right after name.
        ScreenActions.drag(row(a, dragged).findViewById(R.id.ivDrag), 1);
        a = open(TagListActivity.class); // the dragged order holds when the list is opened again
        assertEquals(index(a, name) + 1, index(a, dragged));
        menu(row(a, name), R.id.menu_id_pinned);
        assertEquals(a.getString(R.string.pin_success), toast());
        // The list endpoint's pinTagList must now contain the pinned name.
        assertTrue(api("GET", "/api/tag/list/v2", null).getAsJsonObject().get("pinTagList").toString().contains(name));
        assertEquals(name, nameAt(a, 0)); // the newest pin heads the list
        menu(row(a, name), R.id.menu_id_delete);
        confirm();
        assertEquals(a.getString(R.string.delete_success), toast());
        assertFalse(tags().contains(name));
        // items backs the open screen's list; the deleted row must be gone without reopening it.
        assertFalse(a.items.toString().contains(name));
    }

    @Test
    public void duplicateNameShowsTheServerMessageAndAddsNothing() { // J34 error
        TagListActivity a = open(TagListActivity.class);
        // Row count before the attempt; a refused create must leave it unchanged.
        int rows = a.items.size();
        a.findViewById(R.id.ivAdd).performClick();
        type(R.id.etTag, "阅读");
        clickInDialog(R.id.btnCreate);
        // endsWith allows text before the server's message; the toast is passed as the failure
        // message so a mismatch shows what appeared.
        assertTrue(toast(), toast().endsWith("标签“阅读”已存在"));
        assertEquals(rows, a.items.size());
    }

    @Test
    public void emptyNameIsRefusedInTheDialog() { // J34 rule
        open(TagListActivity.class).findViewById(R.id.ivAdd).performClick();
        // Idle lets the dialog show before it is read; nothing is typed, so the name stays empty.
        TestServer.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickInDialog(R.id.btnCreate);
        assertEquals(dialog.getContext().getString(R.string.tag_name_empty), toast());
        // A refused name keeps the dialog open.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void tagNameOpensItsContent() { // J28
        String name = "内容" + System.nanoTime() % 100000;
        String tag = server.addTag(name);
        String id = server.addLink("https://j28.example/a", "带标签 J28");
        server.addLink("https://j28.example/b", "无标签 J28");
        // Only the first link is tagged; the second is a control that must not appear in the tag's
        // content.
        api("PUT", "/api/note/tag/v2", "{\"noteIdList\":[\"" + id + "\"],\"tagIdList\":[\"" + tag + "\"]}");
        TagListActivity list = open(TagListActivity.class);
        tap(find(row(list, name), name));
        // Under Robolectric the tap only records the started intent; the activity is then built
        // from it by hand.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TagContentListActivity.class.getName(), next.getComponent().getClassName());
        Activity content = Robolectric.buildActivity(TagContentListActivity.class, next).setup().get();
        TestServer.idle();
        assertNotNull(find(content, "带标签 J28"));
        assertNull(find(content, "无标签 J28"));
        assertNull("no batch bar while nothing is selected", find(content, content.getString(R.string.action_move)));
    }

    @Test
    public void aTagWithNothingSaysSo() { // J28: an empty first page
        String name = "空" + System.nanoTime() % 100000;
        // Starts the content screen directly with the tag as the tag_bean extra, skipping the list
        // screen.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TagContentListActivity.class)
                .putExtra("tag_bean", new IdNameBean(server.addTag(name), name)).putExtra("bg_type", HomeTabBgType.PARK);
        Activity content = Robolectric.buildActivity(TagContentListActivity.class, start).setup().get();
        TestServer.idle();
        assertNotNull(find(content, content.getString(R.string.layout_empty_hint)));
    }

    @Test
    public void pickerRecommendsATagAndSavesThePick() { // J35
        String name = "荐" + System.nanoTime() % 100000;
        String tag = server.addTag(name);
        String id = server.addLink("https://j35.example/a", "关于" + name + "的文章");
        Activity a = open(TempStorageListActivity.class);
        // The link title contains the tag name, which the picker is expected to turn into a
        // recommendation.
        menu(find(a, "关于" + name), R.id.menu_id_tag);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The recommendation is found by its formatted text inside the recommend area; tapping it
        // must add the tag to the picked area as "#" plus the name.
        tap(find(picker.findViewById(R.id.flRecommendTags), a.getString(R.string.recommend_tag, name)));
        assertNotNull(find(picker.findViewById(R.id.flTags), "#" + name));
        clickInDialog(R.id.btnComplete);
        assertEquals(a.getString(R.string.note_tag_updated_success), toast());
        assertFalse(picker.isShowing());
        assertNotNull(find(a, "#" + name));
        // The note's detail must now reference the tag id.
        assertTrue(api("GET", "/api/note/detail/info?id=" + id, null).toString().contains(tag));
    }

    @Test
    public void typedNewNameIsCreatedAndChecked() { // J35 rule: create from the picker
        String name = "造" + System.nanoTime() % 100000;
        String id = server.addLink("https://j35.example/b", "新标签 J35");
        Activity a = open(TempStorageListActivity.class);
        menu(find(a, "新标签 J35"), R.id.menu_id_tag);
        Dialog picker = ShadowDialog.getLatestDialog();
        type(R.id.etTag, name);
        // tvCreate must both create the typed tag on the server and add it to the picked tags, as
        // the next two assertions check.
        clickInDialog(R.id.tvCreate);
        assertTrue(tags().contains("\"" + name + "\""));
        assertNotNull(find(picker.findViewById(R.id.flTags), "#" + name));
        clickInDialog(R.id.btnComplete);
        assertTrue(api("GET", "/api/note/detail/info?id=" + id, null).toString().contains(name));
    }

    // ---- helpers ----

    private static String tags() {
        // The whole tag list as raw JSON text; callers search it with substring checks.
        return api("GET", "/api/tag/all", null).toString();
    }

    private static void type(int id, String text) {
        // Idle first so a dialog opened by the previous click is showing before the latest one is
        // read.
        TestServer.idle();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    private static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Idle after the click so the server call and the UI updates it posts finish before
        // assertions.
        TestServer.idle();
    }

    private static String nameAt(TagListActivity a, int i) {
        // The cast holds only when the item is a tag; index filters out other kinds of item before
        // calling this.
        return ((zone.xinzhi.app.model.tag.TagBean) a.items.get(i)).getName();
    }

    private static int index(TagListActivity a, String name) {
        for (int i = 0; i < a.items.size(); i++) {
            if (a.items.get(i) instanceof zone.xinzhi.app.model.tag.TagBean && name.equals(nameAt(a, i))) return i;
        }
        // Failing with the name makes a missing row obvious instead of a later lookup at a bad
        // position.
        throw new AssertionError("no row " + name);
    }

    /** The list row of the tag named {@code name}, scrolled into view. */
    private static View row(TagListActivity a, String name) {
        int index = index(a, name);
        RecyclerView list = a.findViewById(R.id.rvList);
        // Scrolling then idling gets the row laid out; an off-screen row would have no view holder
        // and the lookup below would return null.
        list.scrollToPosition(index);
        TestServer.idle();
        return list.findViewHolderForAdapterPosition(index).itemView;
    }
}
