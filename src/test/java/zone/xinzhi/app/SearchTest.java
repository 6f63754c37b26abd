/*
 * Drives SearchActivity against the stub server and checks the history chips, the type list and
 * the result list it shows. History is seeded by calling the search endpoint directly before the
 * screen opens. The imeSearch helper then fires the keyboard search action, and the assertions
 * read views or call the history endpoint. Keywords carry a nanoTime suffix, so history and
 * content left on the server by other tests do not match by accident.
 */
package zone.xinzhi.app;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import stubserver.ApiServer;
import zone.xinzhi.app.home.page.ReaderActivity;
import zone.xinzhi.app.home.page.SearchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zone.xinzhi.app.ContentListsTest.api;
import static zone.xinzhi.app.ContentListsTest.find;
import static zone.xinzhi.app.ContentListsTest.open;
import static zone.xinzhi.app.ContentListsTest.tap;
import static zone.xinzhi.app.ContentListsTest.toast;

/** Searching the library (J18). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SearchTest {
    /**
     * Handle on the stub server, used to seed the links and notes that the searches should find.
     */
    private ApiServer server;

    /**
     * Runs before each test, so the stub server is up and a session exists before any screen is
     * built.
     */
    @Before
    public void logIn() {
        server = TestServer.start();
        TestServer.login();
    }

    @Test
    public void searchShowsHistoryAndTypesThenOpensAResultInTheReader() { // J18
        // Taking nanoTime modulo 100000 keeps the suffix at five digits or fewer while rarely
        // repeating across tests. For example, a nanoTime ending in 1234567 gives a suffix of
        // 34567.
        String word = "寻" + System.nanoTime() % 100000;
        String id = server.addLink("https://j18.example/a", "文章 " + word);
        // Records an older keyword with an empty type, so the history area already lists it when
        // the screen opens.
        searchOnServer("旧词" + word, "");
        SearchActivity a = open(SearchActivity.class);
        assertNotNull(find(a.findViewById(R.id.flHistory), "旧词" + word));
        // The type list is checked here before any search, and again below after one.
        assertNotNull(find(a.findViewById(R.id.rvHistory), "笔记"));
        imeSearch(a, word);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rvSuggestion).getVisibility());
        assertNotNull("the types stay to narrow the results", find(a.findViewById(R.id.rvHistory), "笔记"));
        // Tapping the result starts ReaderActivity, whose URL extra must end with the id that
        // addLink returned.
        tap(find(a.findViewById(R.id.rvSuggestion), "文章 " + word));
        Intent reader = shadowOf(a).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertTrue(reader.getStringExtra("key_extra_url").endsWith("/mobile-reader/" + id));
    }

    @Test
    public void clearingTheHistoryEmptiesItOnTheServerAndOnScreen() { // J18
        String word = "清" + System.nanoTime() % 100000;
        searchOnServer(word, "");
        SearchActivity a = open(SearchActivity.class);
        assertNotNull(find(a.findViewById(R.id.flHistory), word));
        ArrayList<View> clear = new ArrayList<>();
        // Matching both text and content description finds the clear control whether it is a label
        // or an icon, and exactly one match is required.
        a.getWindow().getDecorView().findViewsWithText(clear, "清空", View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, clear.size());
        tap(clear.get(0));
        assertEquals(a.getString(R.string.common_completed), toast());
        assertEquals(View.GONE, a.findViewById(R.id.groupHistory).getVisibility());
        assertNull(find(a.findViewById(R.id.flHistory), word));
        assertNotNull(find(a.findViewById(R.id.rvHistory), "笔记"));
        // The server side is checked too: the history endpoint must return an empty
        // historySearchRecords array.
        assertEquals("[]", api("GET", "/api/note/search/history-type", null).getAsJsonObject().get("historySearchRecords").toString());
    }

    @Test
    public void historyChipSearchesAgainWithinItsType() { // J18 rule: the remembered type filter
        String word = "型" + System.nanoTime() % 100000;
        server.addLink("https://j18.example/b", "链接 " + word);
        server.addTextNote("笔记 " + word);
        searchOnServer(word, "笔记");
        SearchActivity a = open(SearchActivity.class);
        // The chip carries the type it was searched with. The new search therefore finds the note
        // but not the link that holds the same keyword, and it refills the input.
        tap(find(a.findViewById(R.id.flHistory), word));
        View results = a.findViewById(R.id.rvSuggestion);
        assertNotNull(find(results, "笔记 " + word));
        assertNull(find(results, "链接 " + word));
        assertEquals(word, ((EditText) a.findViewById(R.id.etSearch)).getText().toString());
    }

    @Test
    public void searchWithoutHitsSaysSo() { // J18 rule
        SearchActivity a = open(SearchActivity.class);
        // The nanoTime-suffixed keyword cannot match any stored content, so the empty-result toast
        // is expected.
        imeSearch(a, "无此内容" + System.nanoTime());
        assertEquals("没有找到相关内容", toast());
    }

    /**
     * Sets the text and fires IME_ACTION_SEARCH as the keyboard's search key would.
     * TestServer.idle lets the request finish before the caller asserts on results.
     */
    private static void imeSearch(SearchActivity a, String keyword) {
        EditText input = a.findViewById(R.id.etSearch);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.idle();
    }

    /** A search made earlier (on this or another device) leaves the keyword in the history. */
    private static void searchOnServer(String keyword, String type) {
        // Both values are URL-encoded as UTF-8 because they hold non-ASCII text, and an empty type
        // gives an empty typeName. The response is ignored, since only the history it leaves
        // matters.
        api("GET", "/api/note/search/type-keyword?pageIndex=1&pageSize=10&typeName=" + URLEncoder.encode(type, StandardCharsets.UTF_8)
                + "&keyword=" + URLEncoder.encode(keyword, StandardCharsets.UTF_8), null);
    }
}
