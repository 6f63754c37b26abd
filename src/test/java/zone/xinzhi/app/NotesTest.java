/*
 * Robolectric tests of writing and editing notes from Home's editor, from a document's notes tab
 * in the reader and from NoteListActivity, all checked against the stub server. Before every test
 * the server is started and the user logged in. Each test drives the screens with performClick and
 * TestServer.idle(), then checks the toasts, whether the editor fragment is still added, and the
 * server's stored data. Stored data is read over plain HttpURLConnection calls through http(),
 * which logs in once with a cookie of its own. Each note text ends with nonce, so find() can pick
 * this test's note out of the full note list.
 */
package zone.xinzhi.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import J3.ReaderLauncher;
import app.content.ui.TextItemViewHolder;
import app.home.notelist.NoteListFragment;
import app.home.notelist.WriteNoteViewHolder;
import app.note.detail.NoteTabsDialog;
import app.note.edit.NoteEditFragment;
import app.parcel.ReaderParams;
import binding.DualRecyclerBinding;
import binding.FragmentNoteEditBinding;
import binding.TabPagerBinding;
import content.ContentViewHolder;
import stubserver.ApiServer;
import zone.xinzhi.app.home.page.ReaderActivity;
import zone.xinzhi.app.ui.note.NoteListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Write a note with an image (J11), edit a note (J12), write a note about a document (J13) and its notes tab (J23). */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    private ApiServer server;
    /**
     * The last nine digits of nanoTime, fixed per test instance and appended to every text, so
     * notes from earlier runs or tests do not match.
     */
    private final String nonce = Long.toString(System.nanoTime() % 1_000_000_000L);

    @Before
    public void openSession() {
        server = TestServer.start();
        TestServer.login();
    }

    /**
     * Returns the first fragment of the given type among the manager's own fragments, or null.
     * Fragments in child managers are not searched.
     */
    private static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /**
     * The cast is needed because the binding field is not typed as the editor's binding.
     */
    private static FragmentNoteEditBinding editor(NoteEditFragment f) {
        return (FragmentNoteEditBinding) f.binding;
    }

    /** Home's floating edit icon opens the editor. */
    private NoteEditFragment writeOnHome() {
        // visible() attaches the views to a window, so performClick and isShown behave as on
        // screen. The idle call lets Home's first load finish.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        TestServer.idle();
        home.findViewById(R.id.ivEdit).performClick();
        TestServer.idle();
        NoteEditFragment note = shown(home.getSupportFragmentManager(), NoteEditFragment.class);
        // The complete button stays disabled while the editor is empty.
        assertFalse("nothing to send yet", editor(note).btnComplete.isEnabled());
        return note;
    }

    /** The editor from Home, whose picture icon asks for an image, answered with {@code file}. */
    private NoteEditFragment writeOnHomeWithPicked(File file) {
        NoteEditFragment note = writeOnHome();
        HomeActivity home = (HomeActivity) note.requireActivity();
        editor(note).ivPic.performClick();
        android.widget.Toast before = org.robolectric.shadows.ShadowToast.getLatestToast();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        for (int i = 0; i < 60 && note.getImagePaths().isEmpty() && org.robolectric.shadows.ShadowToast.getLatestToast() == before; i++) TestServer.idle();
        return note;
    }

    private static File picture() throws IOException {
        // A 6 by 4 PNG in the cache directory. Its width of 6 is checked again after the upload.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    @Test
    public void J11_aNewNoteIsSavedWithItsTextItsBoldAndTheUploadedImage() throws IOException {
        NoteEditFragment note = writeOnHomeWithPicked(picture());
        android.widget.EditText text = editor(note).etIdea;
        text.setText("带图的想法 " + nonce);
        // The cursor goes to the end, so turning on bold applies to the text inserted next.
        text.setSelection(text.length());
        editor(note).ivBold.performClick();
        text.getText().insert(text.getSelectionStart(), "粗体"); // typed while bold is on
        assertTrue(editor(note).ivBold.isSelected());
        // Moving the cursor to position 1, inside the plain text, must turn the bold button off.
        text.setSelection(1);
        assertFalse("bold follows the text before the cursor", editor(note).ivBold.isSelected());
        editor(note).btnComplete.performClick();
        TestServer.idle();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.common_completed), TestServer.toastText());
        assertFalse(note.isAdded());
        // A page size of 1000 keeps the whole list on page 1. find() matches any entry whose JSON
        // contains the text.
        JsonObject saved = find(http("GET", "/api/note/collection/note-list?pageIndex=1&pageSize=1000"), "带图的想法 " + nonce);
        assertNotNull("note on the server", saved);
        String url = null;
        // If several image blocks exist, the last one's url is kept.
        for (JsonElement block : saved.getAsJsonArray("cardContent")) {
            if ("image".equals(block.getAsJsonObject().get("type").getAsString())) url = block.getAsJsonObject().get("url").getAsString();
        }
        assertNotNull("image block", url);
        assertTrue(saved.toString(), saved.toString().contains("{\"text\":\"粗体\",\"bold\":true}"));
        // The stored url is absolute. Removing the server's base URL leaves the path that
        // uploadedFile looks up, and a decoded width of 6 shows it is the picked image.
        byte[] stored = server.uploadedFile(url.substring(server.baseUrl().length()));
        assertNotNull("image uploaded", stored);
        assertEquals(6, BitmapFactory.decodeByteArray(stored, 0, stored.length).getWidth());
    }

    @Test
    public void J11_theEditorOfANewNoteOutlivesARotationAndClosesByItsCloseButton() {
        // The controller is kept so the activity can be recreated.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        TestServer.idle();
        screen.get().findViewById(R.id.ivEdit).performClick();
        TestServer.idle();
        screen.recreate(); // the framework makes the editor again from its saved state
        TestServer.idle();
        NoteEditFragment note = shown(screen.get().getSupportFragmentManager(), NoteEditFragment.class);
        assertTrue(editor(note).ivClose.isShown());
        editor(note).ivClose.performClick();
        TestServer.idle();
        assertFalse(note.isAdded());
    }

    @Test
    public void J11_anImageTheUploadServiceRefusesIsReportedAndTheNoteIsHeldBack() throws IOException {
        // The upload goes to the endpoint in the cos.endpoint system property. The finally block
        // restores the original value even if picking fails, so later tests upload normally.
        String endpoint = System.getProperty("cos.endpoint");
        System.setProperty("cos.endpoint", endpoint + "/refused"); // a path where the store answers 404
        NoteEditFragment note;
        try {
            note = writeOnHomeWithPicked(picture());
        } finally {
            System.setProperty("cos.endpoint", endpoint);
        }
        // Upload failure gives a toast starting with this prefix, and the note still has no image.
        assertTrue(TestServer.toastText(), TestServer.toastText().startsWith("图片上传失败"));
        editor(note).etIdea.setText("没传上图 " + nonce);
        editor(note).btnComplete.performClick();
        TestServer.idle();

        // Saving must give the R.string.um toast and keep the editor open, and nothing is stored
        // under this text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.um), TestServer.toastText());
        assertTrue(note.isAdded());
        assertNull(find(http("GET", "/api/note/collection/note-list?pageIndex=1&pageSize=1000"), "没传上图 " + nonce));
    }

    @Test
    public void J11_aBlankNoteIsRefusedAndNothingIsStored() throws IOException {
        String notes = "/api/note/collection/note-list?pageIndex=1&pageSize=1000";
        // The server's total note count is taken first. A refused blank note must leave it
        // unchanged.
        int before = JsonParser.parseString(http("GET", notes)).getAsJsonObject().getAsJsonObject("data").get("total").getAsInt();
        NoteEditFragment note = writeOnHome();
        // Text made only of spaces counts as blank.
        editor(note).etIdea.setText("   ");
        editor(note).btnComplete.performClick();
        TestServer.idle();

        assertTrue(TestServer.toastText(), TestServer.toastText().contains("笔记内容不能为空"));
        assertTrue(note.isAdded());
        assertEquals(before, JsonParser.parseString(http("GET", notes)).getAsJsonObject().getAsJsonObject("data").get("total").getAsInt());
    }

    /** The reader's info icon, then the notes tab of the sheet: its list of the document's notes. */
    private RecyclerView notesTab(String docId) {
        // ReaderLauncher starts the activity from the application context, so the started intent
        // is taken from the application's shadow and used to build the ReaderActivity. The tab at
        // index 1 of the info sheet shows a NoteListFragment in the sheet's child manager, and its
        // secondaryList is returned.
        ReaderLauncher.openReader(RuntimeEnvironment.getApplication(),
                new ReaderParams(docId, "https://example.org/notes/" + nonce, false, new ArrayList<>(), null));
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        TestServer.idle();
        reader.findViewById(R.id.ivInfo).performClick();
        TestServer.idle();
        NoteTabsDialog sheet = shown(reader.getSupportFragmentManager(), NoteTabsDialog.class);
        ((TabPagerBinding) sheet.binding).tabLayout.getTabAt(1).select();
        TestServer.idle();
        NoteListFragment notes = shown(sheet.getChildFragmentManager(), NoteListFragment.class);
        TestServer.idle();
        return ((DualRecyclerBinding) notes.binding).secondaryList;
    }

    /**
     * Returns the first laid-out holder of the given type. A null text matches any holder of that
     * type. Otherwise the holder is cast to ContentViewHolder to compare its title, so with a text
     * the type must be ContentViewHolder or a subtype.
     */
    private static <T> T row(RecyclerView list, Class<T> type, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
            if (type.isInstance(h) && (text == null || ((ContentViewHolder) h).binding.title.getText().toString().equals(text))) {
                return type.cast(h);
            }
        }
        return null;
    }

    /** The title of the group that the row showing {@code text} is in: the nearest header row above it. */
    private static String groupOf(RecyclerView list, String text) {
        // Tracks the last header row seen. The result stays null if the row is absent or has no
        // header above it.
        String group = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
            if (h instanceof TextItemViewHolder) group = ((TextItemViewHolder) h).getBinding().label.getText().toString();
            if (h instanceof ContentViewHolder && ((ContentViewHolder) h).binding.title.getText().toString().equals(text)) return group;
        }
        return null;
    }

    @Test
    public void J13_aNoteWrittenFromTheDocumentsNotesTabIsSavedOnTheDocumentAndListed() throws IOException {
        // The document gets both a highlight and, later, a note, so the tab shows two groups whose
        // headers can be checked.
        String docId = server.addLink("https://example.org/notes/" + nonce, "写想法的文章 " + nonce);
        server.addHighlight(docId, "一句原文 " + nonce);
        RecyclerView list = notesTab(docId);
        // The first write row's clCode view opens an editor in the child manager of the fragment
        // that hosts the list.
        row(list, WriteNoteViewHolder.class, null).itemView.findViewById(R.id.clCode).performClick();
        TestServer.idle();
        NoteEditFragment note = shown(shownIn(list).getChildFragmentManager(), NoteEditFragment.class);
        editor(note).etIdea.setText("关于这篇 " + nonce);
        editor(note).btnComplete.performClick();
        TestServer.idle();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.common_completed), TestServer.toastText());
        assertTrue(http("GET", "/api/note/detail/record?id=" + docId).contains("关于这篇 " + nonce));
        assertNotNull("listed in the notes tab", row(list, ContentViewHolder.class, "关于这篇 " + nonce));
        assertEquals("想法", groupOf(list, "关于这篇 " + nonce)); // J23: notes and highlights under their titles
        assertEquals("划线", groupOf(list, "一句原文 " + nonce));
    }

    /**
     * FragmentManager.findFragment returns the fragment whose view contains the list. Its child
     * manager is where that screen's editor is shown.
     */
    private static Fragment shownIn(RecyclerView list) {
        return FragmentManager.findFragment(list);
    }

    /** A document with one note on it; the note's row in the notes tab is tapped. */
    private NoteEditFragment tapOldNote() throws IOException {
        // The note is posted through the annotation endpoint as a paragraph whose only run is
        // bold, so the editor reopens with bold selected.
        String docId = server.addLink("https://example.org/notes/" + nonce, "改想法的文章 " + nonce);
        http("POST", "/api/note/detail/annotation", "{\"id\":\"" + docId + "\",\"input\":[{\"type\":\"paragraph\","
                + "\"children\":[{\"text\":\"旧想法 " + nonce + "\",\"bold\":true}]}]}");
        RecyclerView list = notesTab(docId);
        row(list, ContentViewHolder.class, "旧想法 " + nonce).binding.contentLayout.performClick();
        TestServer.idle();
        return shown(shownIn(list).getChildFragmentManager(), NoteEditFragment.class);
    }

    @Test
    public void J12_tappingANotesCardOpensItFilledInAndTheEditIsSavedAndShown() throws IOException {
        server.addTextNote("旧想法 " + nonce);
        ActivityController<NoteListActivity> screen = Robolectric.buildActivity(NoteListActivity.class).setup();
        screen.pause().stop().restart().start().resume(); // the user leaves the list and comes back
        TestServer.idle();
        NoteListActivity notes = screen.get();
        // Uses ContentListsTest's helpers to find and tap the note's card.
        ContentListsTest.tap(ContentListsTest.find(notes, "旧想法 " + nonce));
        NoteEditFragment note = shown(notes.getSupportFragmentManager(), NoteEditFragment.class);
        assertEquals("旧想法 " + nonce, editor(note).etIdea.getText().toString());
        editor(note).etIdea.setText("新想法 " + nonce);
        editor(note).btnComplete.performClick();
        TestServer.idle();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.common_completed), TestServer.toastText());
        assertFalse(note.isAdded());
        // getOriginId is the note's server id, used to read the stored note back.
        String saved = http("GET", "/api/note/detail/info?id=" + note.getParams().getOriginId());
        assertTrue(saved, saved.contains("新想法 " + nonce));
        assertNotNull("the card shows the edit", ContentListsTest.find(notes, "新想法 " + nonce));
    }

    @Test
    public void J12_anEditOfANoteDeletedMeanwhileShowsTheServersMessageAndKeepsTheEditorOpen() throws IOException {
        NoteEditFragment note = tapOldNote();
        assertTrue("a note ending in bold reopens with bold on", editor(note).ivBold.isSelected());
        String id = note.getParams().getOriginId();
        // The note is deleted and then removed from the waste basket, so it is gone for good
        // before the edit is saved.
        http("DELETE", "/api/note?id=" + id);
        http("DELETE", "/api/waste-basket/item/v2", "{\"itemList\":[{\"id\":\"" + id + "\",\"itemType\":\"NOTE\"}]}");
        editor(note).etIdea.setText("来不及保存 " + nonce);
        editor(note).btnComplete.performClick();
        TestServer.idle();

        assertTrue(TestServer.toastText(), TestServer.toastText().contains("内容不存在或已被彻底删除"));
        assertTrue(note.isAdded());
    }

    // ---- the server's state, read over HTTP with a session of the test's own ----

    private static String cookie;

    /**
     * Scans data.list of a list response and returns the first entry whose JSON text contains the
     * given text, or null.
     */
    private static JsonObject find(String page, String text) {
        for (JsonElement e : JsonParser.parseString(page).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list")) {
            if (e.toString().contains(text)) return e.getAsJsonObject();
        }
        return null;
    }

    private String http(String method, String path) throws IOException {
        return http(method, path, null);
    }

    /**
     * The first call logs in with a form POST and keeps only the name=value part of Set-Cookie,
     * dropping its attributes. read(login) then consumes the login response. The static cookie is
     * reused by every later call.
     */
    private String http(String method, String path, String json) throws IOException {
        if (cookie == null) {
            HttpURLConnection login = open("POST", "/api/user/login/app/wx", "code=tc", "application/x-www-form-urlencoded");
            cookie = login.getHeaderField("Set-Cookie").split(";")[0];
            read(login);
        }
        return read(open(method, path, json, "application/json"));
    }

    private HttpURLConnection open(String method, String path, String body, String type) throws IOException {
        // Paths start with a slash and the base URL ends with one, so the first character is
        // dropped. For example "/api/note?id=1" is appended as "api/note?id=1".
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path.substring(1)).openConnection();
        c.setRequestMethod(method);
        // The cookie is null only while the login request itself is being built.
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        // A body, with its content type, is sent only when one is given. Bodyless GET and DELETE
        // calls send none.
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
        // HttpURLConnection.getInputStream throws for error statuses, so any failed call fails the
        // test with an IOException.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
