/*
 * Exercises the annotation screens against the test server: the list of documents with highlights
 * and one document's highlight page. Each test seeds documents through annotated, with the nonce
 * in every title. It opens the screen and acts through CollectionsTest's shared helpers (open,
 * find, tap, menu, confirm, api), then checks both the screen and the server's data. Exports are
 * caught by nextDownload, which routes the app's next Downloads insert into the in-memory file
 * buffer. assertShared then checks the chooser that follows. The tall screen qualifier lets more
 * rows be laid out at once, which matters because find only searches views that exist and are
 * visible.
 */
package zone.xinzhi.app;

import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import annotation.first.callbacks.AnnotationGridViewHolder;
import annotation.first.callbacks.AnnotationViewHolder;
import app.note.edit.NoteEditFragment;
import stubserver.ApiServer;
import zone.xinzhi.app.home.page.ReaderActivity;
import zone.xinzhi.app.ui.annotation.first.Annotation1stListActivity;
import zone.xinzhi.app.ui.annotation.second.Annotation2stListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zone.xinzhi.app.CollectionsTest.api;
import static zone.xinzhi.app.CollectionsTest.confirm;
import static zone.xinzhi.app.CollectionsTest.find;
import static zone.xinzhi.app.CollectionsTest.menu;
import static zone.xinzhi.app.CollectionsTest.open;
import static zone.xinzhi.app.CollectionsTest.tap;

/** Documents with annotations (J43) and one document's highlights and notes (J44). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class AnnotationsTest {
    private ApiServer server;
    /**
     * Up to six digits of nanoTime, appended to every seeded title so this test's titles differ
     * from titles seeded by other tests or runs.
     */
    private final String nonce = Long.toString(System.nanoTime() % 1_000_000L);
    /**
     * Receives the bytes the app writes to the Downloads entry registered by nextDownload; one
     * buffer per test instance.
     */
    private final ByteArrayOutputStream file = new ByteArrayOutputStream();

    @Before
    public void logIn() {
        server = TestServer.start();
        TestServer.login();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what logging in started is not part of these jobs
        }
    }

    /** A document with {@code highlights} highlights "<title> 划线 i"; returns its id. */
    private String annotated(String title, int highlights) {
        // Each title gets its own link URL, built from the title's hashCode; the returned id is
        // the one the server gives the document.
        String doc = server.addLink("https://j43.example/" + title.hashCode(), title);
        // Highlights are numbered from 1, so a document seeded with 2 gets "<title> 划线 1" and
        // "<title> 划线 2", the texts the J44 tests look up.
        for (int i = 1; i <= highlights; i++) server.addHighlight(doc, title + " 划线 " + i);
        return doc;
    }

    @Test
    public void J43_listShowsCountsAndSortsByCount() throws InterruptedException {
        // Seeds 9 highlights on one document and then 2 on another. The list starts newest first,
        // so the 2-highlight row is above. The sheet's count sort is picked twice, after which the
        // 9-highlight row must be on top.
        annotated("多 J43 " + nonce, 9);
        Thread.sleep(5); // the later annotation is strictly newer
        annotated("少 J43 " + nonce, 2);
        AppCompatActivity a = open(Annotation1stListActivity.class);
        // y gives window positions, so a smaller value means higher on screen.
        assertTrue("newest first", y(a, "少 J43 " + nonce) < y(a, "多 J43 " + nonce));
        // parentRow climbs from the title to its row so the count text is searched only inside
        // that document's row.
        assertNotNull(find(parentRow(find(a, "多 J43 " + nonce)), "9条"));
        for (int i = 0; i < 2; i++) { // fewest first, then most first
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
            a.findViewById(R.id.ivRight).performClick();
            tap(find(sheet(a), "按批注数量排序"));
        }
        assertTrue("most first", y(a, "多 J43 " + nonce) < y(a, "少 J43 " + nonce));
    }

    @Test
    public void J43_theSheetsOtherLayoutCardSwitchesTheRows() {
        annotated("样式 J43 " + nonce, 1);
        AppCompatActivity a = open(Annotation1stListActivity.class);
        RecyclerView list = a.findViewById(R.id.rvList);
        assertTrue(list.findContainingViewHolder(find(a, "样式 J43 " + nonce)) instanceof AnnotationGridViewHolder);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        a.findViewById(R.id.ivRight).performClick();
        View other = sheet(a).findViewById(R.id.switch_button_1).findViewById(R.id.card_image);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(other);
        assertTrue(list.findContainingViewHolder(find(a, "样式 J43 " + nonce)) instanceof AnnotationViewHolder);
    }

    @Test
    public void J43_deletingADocumentsAnnotationsRemovesItsRow() {
        String doc = annotated("删批注 J43 " + nonce, 2);
        AppCompatActivity a = open(Annotation1stListActivity.class);
        menu(find(a, "删批注 J43 " + nonce), R.id.menu_id_delete);
        confirm();
        assertEquals(a.getString(R.string.text_delete_success), TestServer.toastText());
        assertNull(find(a, "删批注 J43 " + nonce));
        // pageSize=500 requests a long enough page that the deleted document would show up in the
        // response if it were still there.
        assertFalse(api("GET", "/api/note/annotation/list?pageSize=500", null).toString().contains(doc));
    }

    @Test
    public void J43_exportingOneDocumentSavesItToDownloadsAndShares() {
        annotated("导出 J43 " + nonce, 1);
        AppCompatActivity a = open(Annotation1stListActivity.class);
        // nextDownload must run before the export so its probe insert comes before the app's.
        Uri saved = nextDownload(a);
        menu(find(a, "导出 J43 " + nonce), R.id.menu_id_export);
        tap(find(sheet(a), "导出TXT"));
        // The saved name is the fixed prefix, a hyphen and the document title; it is read from the
        // last insert into the content resolver.
        assertEquals("示例笔记-导出 J43 " + nonce, lastDownload(a).getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertTrue(file.toString(StandardCharsets.UTF_8).contains("导出 J43 " + nonce + " 划线 1"));
        assertShared(a, saved);
    }

    @Test
    public void J43_exportingSeveralSelectedDocumentsSavesOneZip() {
        annotated("甲 J43 " + nonce, 1);
        annotated("乙 J43 " + nonce, 1);
        AppCompatActivity a = open(Annotation1stListActivity.class);
        Uri saved = nextDownload(a);
        a.findViewById(R.id.ivRight).performClick();
        tap(find(sheet(a), "批量选择"));
        tap(find(a, "甲 J43 " + nonce));
        tap(find(a, "乙 J43 " + nonce));
        assertNotNull(find(a, "已选 2 项"));
        tap(a.findViewById(R.id.leftAction));
        tap(find(sheet(a), "导出Markdown"));
        assertEquals("application/zip", lastDownload(a).getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // ISO-8859-1 maps each byte to one char, so the binary zip header decodes without
        // replacement characters.
        assertTrue(file.toString(StandardCharsets.ISO_8859_1).startsWith("PK"));
        assertShared(a, saved);
    }

    @Test
    public void J43_theBatchBarShowsInSelectModeOnlyAndWarnsWithNothingSelected() {
        annotated("未选 J43 " + nonce, 1);
        AppCompatActivity a = open(Annotation1stListActivity.class);
        assertFalse("no batch bar outside select mode", a.findViewById(R.id.leftAction).isShown());
        a.findViewById(R.id.ivRight).performClick();
        tap(find(sheet(a), "批量选择"));
        for (int action : new int[] {R.id.leftAction, R.id.rightAction}) {
            // Resetting toasts and dialogs before each action keeps the previous action's toast or
            // dialog from satisfying this action's checks.
            ShadowToast.reset();
            ShadowDialog.reset();
            tap(a.findViewById(action));
            assertEquals(a.getString(R.string.select_content_first), TestServer.toastText());
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void J44_tappingADocumentShowsItsHighlightsAndCopiesOne() {
        annotated("复制 J44 " + nonce, 2);
        AppCompatActivity page = openDocument("复制 J44 " + nonce);
        assertNotNull(find(page, "复制 J44 " + nonce + " 划线 2"));
        menu(find(page, "复制 J44 " + nonce + " 划线 1"), R.id.menu_id_copy);
        assertEquals(page.getString(R.string.toast_copied_to_clipboard), TestServer.toastText());
        ClipboardManager clipboard = page.getSystemService(ClipboardManager.class);
        // The clip's first item must hold exactly the highlight's text, with no title or other
        // additions.
        assertEquals("复制 J44 " + nonce + " 划线 1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void J44_deletingAHighlightRemovesIt() {
        String doc = annotated("删划线 J44 " + nonce, 2);
        AppCompatActivity page = openDocument("删划线 J44 " + nonce);
        menu(find(page, "删划线 J44 " + nonce + " 划线 1"), R.id.menu_id_delete);
        confirm();
        assertEquals(page.getString(R.string.text_delete_success), TestServer.toastText());
        assertNull(find(page, "删划线 J44 " + nonce + " 划线 1"));
        // The server's record for the document must lose highlight 1 and keep highlight 2, so
        // deleting the wrong highlight or all of them fails.
        String left = api("GET", "/api/note/annotation/note-annotation?id=" + doc, null).toString();
        assertFalse(left.contains("划线 1"));
        assertTrue(left.contains("划线 2"));
    }

    @Test
    public void J44_exportingAHighlightSavesItAndShares() {
        annotated("导出划线 J44 " + nonce, 1);
        AppCompatActivity page = openDocument("导出划线 J44 " + nonce);
        Uri saved = nextDownload(page);
        menu(find(page, "导出划线 J44 " + nonce + " 划线 1"), R.id.menu_id_export);
        tap(find(sheet(page), "导出TXT"));
        // The file buffer must contain the highlight text written by the export.
        assertTrue(file.toString(StandardCharsets.UTF_8).contains("导出划线 J44 " + nonce + " 划线 1"));
        assertShared(page, saved);
    }

    @Test
    public void J44_showInTextOpensTheReaderAtTheHighlight() {
        // The highlight's position is read from the server record by matching the end of
        // quoteString; the reader URL must end with the document id and that position as a query
        // parameter.
        String doc = annotated("定位 J44 " + nonce, 2);
        AppCompatActivity page = openDocument("定位 J44 " + nonce);
        menu(find(page, "定位 J44 " + nonce + " 划线 2"), R.id.option_show_position);
        Intent reader = shadowOf(page).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        String position = null;
        for (JsonElement rec : api("GET", "/api/note/annotation/note-annotation?id=" + doc, null).getAsJsonObject().getAsJsonArray("allList")) {
            if (rec.getAsJsonObject().get("quoteString").getAsString().endsWith("划线 2")) position = rec.getAsJsonObject().get("position").getAsString();
        }
        assertTrue(reader.getStringExtra("key_extra_url").endsWith(doc + "?position=" + position));
    }

    @Test
    public void J44_aNoteWrittenOnAHighlightIsSavedOnTheDocument() {
        String doc = annotated("写想法 J44 " + nonce, 1);
        AppCompatActivity page = openDocument("写想法 J44 " + nonce);
        menu(find(page, "写想法 J44 " + nonce + " 划线 1"), R.id.menu_id_write);
        NoteEditFragment editor = null;
        // Takes the NoteEditFragment the write action added; if none was added, editor stays null
        // and the next line throws.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) if (f instanceof NoteEditFragment) editor = (NoteEditFragment) f;
        binding.FragmentNoteEditBinding b = (binding.FragmentNoteEditBinding) editor.binding;
        b.etIdea.setText("读后感 " + nonce);
        b.btnComplete.performClick();
        TestServer.idle();
        assertEquals(page.getString(R.string.common_completed), TestServer.toastText());
        // The typed text must appear in the document record's thoughtList on the server.
        assertTrue(api("GET", "/api/note/annotation/note-annotation?id=" + doc, null).getAsJsonObject().get("thoughtList").toString().contains("读后感 " + nonce));
    }

    // ---- helpers ----

    /** Opens the document's annotation page the way the list does: by tapping its row. */
    private AppCompatActivity openDocument(String title) {
        AppCompatActivity list = open(Annotation1stListActivity.class);
        tap(find(list, title));
        Intent next = shadowOf(list).getNextStartedActivity();
        // Checks that the tap targets Annotation2stListActivity, then builds it from that same
        // intent so the page gets the extras the list sent.
        assertEquals(Annotation2stListActivity.class.getName(), next.getComponent().getClassName());
        AppCompatActivity page = Robolectric.buildActivity(Annotation2stListActivity.class, next).setup().get();
        TestServer.idle();
        return page;
    }

    private static int y(AppCompatActivity a, String text) {
        // Returns the view's top in window coordinates; the text must be found, or the call fails
        // with a NullPointerException.
        int[] at = new int[2];
        find(a, text).getLocationInWindow(at);
        return at[1];
    }

    private static View parentRow(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View sheet(AppCompatActivity a) {
        // Idles first so the fragment tagged "ActionMenu" has been added; fails the test if it is
        // absent and otherwise returns its root view.
        TestServer.idle();
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("ActionMenu");
        assertNotNull("action sheet", f);
        return f.getView();
    }

    /** Catches the next file saved to the device's Downloads in {@link #file}: the next insert gets the id after this probe. */
    private Uri nextDownload(AppCompatActivity a) {
        // The empty probe insert takes an id, and the app's next insert is expected to take the
        // one after it: a probe ending in 7 means the file is caught at the URI ending in 8.
        Uri probe = a.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, new ContentValues());
        Uri saved = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, ContentUris.parseId(probe) + 1);
        shadowOf(a.getContentResolver()).registerOutputStream(saved, file);
        return saved;
    }

    private static ContentValues lastDownload(AppCompatActivity a) {
        // The most recent insert is the app's own, since the probe was inserted before the export
        // began.
        java.util.List<ShadowContentResolver.InsertStatement> inserts = shadowOf(a.getContentResolver()).getInsertStatements();
        return inserts.get(inserts.size() - 1).getContentValues();
    }

    /** The share sheet was offered for the saved file. */
    private static void assertShared(AppCompatActivity a, Uri saved) {
        // Consumes the next started activity, which must be a chooser wrapping a send intent whose
        // EXTRA_STREAM is the saved URI.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
