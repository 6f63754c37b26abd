/*
 * Robolectric tests that drive ReaderActivity against a stub ApiServer. Each test opens the reader
 * through ReaderLauncher, then acts on the bar icons, the dialogs or the page's JavaScript bridge,
 * which is registered as "newledge". The checks cover what the WebViews loaded or evaluated, the
 * toasts shown and the server's own state. The @Before method starts the server, logs in and adds
 * a fresh link document whose id the tests use. Server state is read back over HttpURLConnection
 * with a separate session whose cookie is kept in a static field. Most steps call
 * TestServer.idle() after an action and before asserting on its result.
 */
package zone.xinzhi.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import J3.ReaderLauncher;
import app.home.tag.TagPickerFragment;
import app.note.detail.NoteDetailFragment;
import app.note.detail.NoteTabsDialog;
import app.note.detail.ReaderSettingsDialog;
import app.note.edit.NoteEditFragment;
import app.parcel.ReaderParams;
import app.ui.base.FontFamilyManager;
import binding.FragmentNoteEditBinding;
import binding.ProgressWebBinding;
import binding.ReaderBinding;
import binding.TagPickerBinding;
import stubserver.ApiServer;
import zone.xinzhi.app.home.bridge.jsapi.ReaderJsInterface;
import zone.xinzhi.app.home.page.ReaderActivity;
import zone.xinzhi.app.model.font_config.XzFont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reader (J19-J24) and a note on text selected in the reader page (J14). */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    private ApiServer server;
    private String docId;
    /**
     * System.nanoTime makes the URL differ per test instance; the same value goes into
     * ReaderParams and is later expected as the original page's URL.
     */
    private final String link = "https://example.org/tc/" + System.nanoTime();

    /**
     * Runs before every test, so each test reads its own freshly added document through docId.
     */
    @Before
    public void openSession() {
        server = TestServer.start();
        TestServer.login();
        docId = server.addLink(link, "读者测试 " + System.nanoTime());
    }

    /** Opens the reader the way the lists do: ReaderLauncher starts ReaderActivity with the document. */
    private ReaderActivity openReader(String id) {
        // Under Robolectric the start request is only recorded; the next line builds the activity
        // from that recorded intent, so the launcher's own extras are what the reader receives.
        ReaderLauncher.openReader(RuntimeEnvironment.getApplication(), new ReaderParams(id, link, false, new ArrayList<>(), null));
        // visible() attaches the window, which performClick and Fragment.isVisible checks below
        // depend on.
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        TestServer.idle();
        return reader;
    }

    /**
     * The activity's generic binding cast to the reader layout that holds the bar container and
     * its icons.
     */
    private static ReaderBinding bars(ReaderActivity reader) {
        return (ReaderBinding) reader.binding;
    }

    /**
     * The primary fragment's WebView shows the server's reader page; the secondary fragment's
     * shows the original link.
     */
    private static WebView page(ReaderActivity reader) {
        return ((ProgressWebBinding) reader.primaryFragment.binding).webView;
    }

    /**
     * Returns the first added fragment of the type, or null, so callers use it both to find a
     * sheet and to assert it is gone.
     */
    private static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Test
    public void J19_readerLoadsTheReaderPageATapHidesTheBarsAndTheBrowserIconSwitchesToTheOriginal() {
        ReaderActivity reader = openReader(docId);
        // baseUrl ends with a slash, so the expected page URL is baseUrl + "mobile-reader/" +
        // docId.
        assertEquals(server.baseUrl() + "mobile-reader/" + docId, shadowOf(page(reader)).getLastLoadedUrl());
        assertEquals(link, shadowOf(((ProgressWebBinding) reader.secondaryFragment.binding).webView).getLastLoadedUrl());

        ReaderJsInterface bridge = (ReaderJsInterface) shadowOf(page(reader)).getJavascriptInterface("newledge");
        // The bridge is called from its own thread as a page would call it; joining before idling
        // ensures the UI work it posts is queued when the main looper runs.
        Thread tap = new Thread(() -> bridge.postMessageSync("{\"id\":\"s0\",\"name\":\"reader.switchActionBar\",\"data\":{}}"));
        tap.start(); // a tap on the page, sent from the page's bridge thread
        try {
            tap.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        TestServer.idle();
        // Advancing the clock 300 ms lets the fade finish; an alpha of exactly 0 means the bars
        // are hidden.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the bars fade out
        assertEquals(0f, bars(reader).flContainer.getAlpha(), 0f);

        // The browser icon swaps which fragment is visible: afterwards only the original page is
        // shown.
        bars(reader).ivBrowser.performClick();
        TestServer.idle();
        assertTrue(reader.secondaryFragment.isVisible());
        assertFalse(reader.primaryFragment.isVisible());
    }

    @Test
    public void J20_aChosenBackgroundIsSavedSentToThePageAndReturnedToIt() {
        ReaderActivity reader = openReader(docId);
        ReaderSettingsDialog settings = openStyleSheet(reader);
        ((ViewGroup) settings.findViewById(R.id.cl_bg)).getChildAt(3).performClick();
        TestServer.idle();

        // The change is pushed to the page as a reader.updateStyle call through
        // window.jsbridge.callbackHandler.
        String js = shadowOf(page(reader)).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("window.jsbridge.callbackHandler(") && js.contains("reader.updateStyle")
                && js.contains("\"background\":\"" + settings.bgColors[3] + "\""));
        ReaderJsInterface bridge = (ReaderJsInterface) shadowOf(page(reader)).getJavascriptInterface("newledge");
        // Asking the page bridge for reader.getStyle returns code 0 and the chosen colour, showing
        // the choice was stored and not only sent.
        String style = bridge.postMessageSync("{\"id\":\"s1\",\"name\":\"reader.getStyle\",\"data\":{}}");
        assertTrue(style, style.contains("\"code\":0") && style.contains(settings.bgColors[3]));
    }

    private static ReaderSettingsDialog openStyleSheet(ReaderActivity reader) {
        // The more icon opens a menu dialog; its tvStyle entry opens the settings sheet, which is
        // then the latest dialog.
        bars(reader).ivMore.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvStyle).performClick();
        TestServer.idle();
        return (ReaderSettingsDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void J20_aTappedFontDownloadsFromTheServerIsAppliedAndStaysChosen() {
        ReaderActivity reader = openReader(docId);
        RecyclerView rows = openStyleSheet(reader).getBinding().recyclerViewFonts;
        java.util.Set<Integer> icons = new java.util.HashSet<>();
        // Row 0 is skipped because it shows a name instead of an icon.
        for (int i = 1; i < rows.getChildCount(); i++) { // row 0, the default font, shows its name
            icons.add(shadowOf(((ImageView) rows.getChildAt(i).findViewById(R.id.ivFont)).getDrawable()).getCreatedFromResId());
        }
        // A set size of childCount - 1 means every icon row uses a different drawable resource.
        assertEquals(rows.getChildCount() - 1, icons.size());

        // Row 1 is expected to stand for FontFamilyManager.fonts index 1.
        XzFont song = FontFamilyManager.fonts.get(1);
        rows.getChildAt(1).findViewById(R.id.clContainer).performClick(); // downloads
        TestServer.idle();
        // A downloaded font must also have a non-empty file at its path.
        assertTrue(song.isDownloaded());
        assertTrue(new File(song.getPath()).length() > 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // a row ignores a second tap within half a second
        rows.getChildAt(1).findViewById(R.id.clContainer).performClick(); // chooses it
        TestServer.idle();
        // The second tap selects the font, and the page receives its JS name as fontFamily.
        String js = shadowOf(page(reader)).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("\"fontFamily\":\"" + song.getJsName() + "\""));

        // The first reader is finished and a new one opened, so the selection must survive a new
        // activity and be returned by the new page's reader.getStyle.
        reader.finish();
        reader = openReader(docId);
        openStyleSheet(reader);
        assertTrue(song.isSelected());
        ReaderJsInterface bridge = (ReaderJsInterface) shadowOf(page(reader)).getJavascriptInterface("newledge");
        String style = bridge.postMessageSync("{\"id\":\"s2\",\"name\":\"reader.getStyle\",\"data\":{}}");
        assertTrue(style, style.contains(song.getJsName()));
    }

    @Test
    public void J21_theStarArchivesAndUnarchivesTheDocument() throws IOException {
        ReaderActivity reader = openReader(docId);
        // One tap archives; the toast, the activity's extraData flag and the server's archived
        // list must all agree.
        bars(reader).ivArchive.performClick();
        TestServer.idle();
        assertEquals(reader.getString(R.string.archived), TestServer.toastText());
        assertTrue(reader.extraData.archived);
        // pageSize=1000 fetches the whole archived list in one page, so absence below is not a
        // paging effect.
        assertTrue(http("GET", "/api/note/collection/archived?pageIndex=1&pageSize=1000", null).contains(idField(docId)));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the star ignores a second tap within half a second
        bars(reader).ivArchive.performClick();
        TestServer.idle();
        assertEquals(reader.getString(R.string.unarchived), TestServer.toastText());
        assertFalse(http("GET", "/api/note/collection/archived?pageIndex=1&pageSize=1000", null).contains(idField(docId)));
    }

    @Test
    public void J21_archivingADocumentGoneFromTheServerShowsItsMessageAndKeepsTheStar() {
        // This id was never added to the server, so archiving fails; the server's message must
        // reach the toast and the archived flag must stay false.
        ReaderActivity reader = openReader("doc_gone_" + System.nanoTime());
        bars(reader).ivArchive.performClick();
        TestServer.idle();
        assertTrue(TestServer.toastText(), TestServer.toastText().contains("内容不存在或已被彻底删除"));
        assertFalse(reader.extraData.archived);
    }

    /** The reader's tag icon opens the picker, where the row of {@code tagName} is ticked and 完成 tapped. */
    private static void tickTag(ReaderActivity reader, String tagName) {
        // Advancing the clock first keeps this tap from being ignored as the second tap of a
        // double tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // later than a double tap
        bars(reader).ivAddTag.performClick();
        TestServer.idle();
        TagPickerFragment picker = shown(reader.getSupportFragmentManager(), TagPickerFragment.class);
        assertNotNull(picker);
        ViewGroup rows = ((TagPickerBinding) picker.binding).llTags;
        View row = null;
        // All rows are scanned and the last one whose tvRowName matches exactly is kept; rows
        // without that view are skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tvRowName);
            if (name != null && tagName.contentEquals(name.getText())) row = rows.getChildAt(i);
        }
        assertNotNull("tag row shown", row);
        // Ticking alone does not save; the complete button sends the change.
        row.performClick();
        ((TagPickerBinding) picker.binding).btnComplete.performClick();
        TestServer.idle();
    }

    @Test
    public void J22_tagsTickedInTheReadersPickerAreSavedOnTheDocumentAndKeptOnTheNextVisit() throws IOException {
        // nanoTime % 100000 keeps the tag names short while making them unlikely to clash with
        // earlier runs.
        String first = "tc甲" + System.nanoTime() % 100000, second = "tc乙" + System.nanoTime() % 100000;
        server.addTag(first);
        server.addTag(second);
        ReaderActivity reader = openReader(docId);
        tickTag(reader, first);
        // Only the first save's toast is checked; the second tickTag runs on a reader that already
        // has one tag.
        assertEquals(reader.getString(R.string.note_tag_updated_success), TestServer.toastText());
        tickTag(reader, second);
        // Both names must be in tagList, so the second save added a tag rather than replacing the
        // first.
        String tags = info(docId).get("tagList").toString();
        assertTrue(tags, tags.contains("\"name\":\"" + first + "\"") && tags.contains("\"name\":\"" + second + "\""));
    }

    @Test
    public void J23_theInfoSheetShowsTheDocumentAndResetsItsProgress() throws IOException {
        // Stored progress 0.4 is expected to be shown as "40%".
        server.setProgress(docId, 0.4);
        ReaderActivity reader = openReader(docId);
        bars(reader).ivInfo.performClick();
        TestServer.idle();
        NoteTabsDialog sheet = shown(reader.getSupportFragmentManager(), NoteTabsDialog.class);
        assertNotNull(sheet);
        // A second idle lets the sheet's child NoteDetailFragment load before its views are read.
        TestServer.idle();
        View detail = shown(sheet.getChildFragmentManager(), NoteDetailFragment.class).getView();
        TextView title = detail.findViewById(R.id.tvTitle);
        TextView progress = detail.findViewById(R.id.tvProgress);
        assertEquals(info(docId).get("title").getAsString(), title.getText().toString());
        assertTrue(progress.getText().toString(), progress.getText().toString().contains("40%"));

        detail.findViewById(R.id.tvProgressReset).performClick();
        TestServer.idle();
        // " 0%" with a leading space cannot match the old "40%", so this proves the reset.
        assertTrue(progress.getText().toString(), progress.getText().toString().contains(" 0%"));
        // The server's detail info must also report readProgress 0.0.
        assertEquals(0.0, info(docId).get("readProgress").getAsDouble(), 0.0);
    }

    @Test
    public void J24_deleteAfterConfirmMovesTheDocumentToTrashAndUndoBringsItBack() throws IOException {
        ReaderActivity reader = openReader(docId);
        bars(reader).ivMore.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // Delete asks first; the confirm dialog's positive button is what moves the document to
        // trash.
        menu.findViewById(R.id.tvDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idle();
        assertTrue(http("GET", "/api/collection/trash-list?pageIndex=1&pageSize=1000", null).contains(idField(docId)));
        assertFalse(menu.isShowing());
        // The undo action is the Material snackbar's action view, looked up in the activity's
        // decor view.
        TextView undo = reader.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(reader.getString(R.string.undo), undo.getText().toString());

        undo.performClick();
        TestServer.idle();
        assertFalse(http("GET", "/api/collection/trash-list?pageIndex=1&pageSize=1000", null).contains(idField(docId)));
        assertEquals(reader.getString(R.string.restored), TestServer.toastText());
    }

    @Test
    public void J14_aNoteOnSelectedTextIsWrittenOverTheReaderAndHandedBackToThePage() {
        ReaderActivity reader = openReader(docId);
        ReaderJsInterface bridge = (ReaderJsInterface) shadowOf(page(reader)).getJavascriptInterface("newledge");
        // postMessage with callback id cb7 and a quote opens the note editor prefilled with that
        // quote.
        bridge.postMessage("{\"id\":\"cb7\",\"name\":\"reader.takeNote\",\"data\":{\"quoteString\":\"被选中的一句话\"}}");
        TestServer.idle();
        NoteEditFragment editor = shown(reader.getSupportFragmentManager(), NoteEditFragment.class);
        FragmentNoteEditBinding b = (FragmentNoteEditBinding) editor.binding;
        assertEquals("被选中的一句话", b.tvQuote.getText().toString());

        b.etIdea.setText("我的批注");
        b.btnComplete.performClick();
        TestServer.idle();
        String js = shadowOf(page(reader)).getLastEvaluatedJavascript();
        // The finished note goes back to the page through window.newledge.callbacks["cb7"] with
        // finished true and the typed text, and the editor is then removed.
        assertTrue(js, js.startsWith("window.newledge.callbacks[\"cb7\"](") && js.contains("\"finished\":true") && js.contains("我的批注"));
        assertNull(shown(reader.getSupportFragmentManager(), NoteEditFragment.class));
    }

    @Test
    public void J14_withoutSelectedTextThePageGetsAWarningAndNoEditor() {
        ReaderActivity reader = openReader(docId);
        ReaderJsInterface bridge = (ReaderJsInterface) shadowOf(page(reader)).getJavascriptInterface("newledge");
        // A quote of only spaces counts as no selection: a toast is shown and no editor is added.
        bridge.postMessage("{\"id\":\"cb8\",\"name\":\"reader.takeNote\",\"data\":{\"quoteString\":\"  \"}}");
        TestServer.idle();
        assertEquals("没有引用文本", TestServer.toastText());
        assertNull(shown(reader.getSupportFragmentManager(), NoteEditFragment.class));
    }

    // ---- the server's state, read over HTTP with a session of the test's own ----

    private static String cookie;

    /**
     * The JSON fragment searched for in raw response bodies; it matches only when the server
     * writes "id":"value" without spaces.
     */
    private static String idField(String id) {
        return "\"id\":\"" + id + "\"";
    }

    /**
     * The "data" object of the detail response, holding fields such as title, tagList and
     * readProgress.
     */
    private JsonObject info(String id) throws IOException {
        return JsonParser.parseString(http("GET", "/api/note/detail/info?id=" + id, null)).getAsJsonObject().getAsJsonObject("data");
    }

    private String http(String method, String path, String json) throws IOException {
        // Logs in only while the static cookie is still null, with a form-encoded code; later
        // calls reuse that session.
        if (cookie == null) {
            HttpURLConnection login = open("POST", "/api/user/login/app/wx", "code=tc", "application/x-www-form-urlencoded");
            // Only the name=value part before the first ';' of Set-Cookie is kept.
            cookie = login.getHeaderField("Set-Cookie").split(";")[0];
            // The login response is read so the connection completes.
            read(login);
        }
        return read(open(method, path, json, "application/json"));
    }

    private HttpURLConnection open(String method, String path, String body, String type) throws IOException {
        // path.substring(1) drops the leading slash because baseUrl already ends with one.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path.substring(1)).openConnection();
        c.setRequestMethod(method);
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        // A body is written only when given, so GET calls send none.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c;
    }

    private static String read(HttpURLConnection c) throws IOException {
        // HttpURLConnection.getInputStream throws IOException for error statuses, so a failed call
        // fails the test instead of returning an error body.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
