/*
 * Checks HomeActivity's pager tabs and the sheets they open under Robolectric against the stub
 * server: the read tab, the ideas tab and the profile tab. openTab logs in, builds HomeActivity,
 * turns the ViewPager2 to a page and returns that page fragment's view; tests then seed the
 * server, use comeBack so the shown tab fetches again, and compare texts, recorded intents and
 * showing dialog fragments. Because started activities are only recorded, assertOpened reads the
 * next recorded intent and started builds that screen from it. Server counts are read through get,
 * which logs in with a cookie of its own.
 */
package zone.xinzhi.app;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import app.account.login.UserSession;
import app.contact.ui.ContactQrFragment;
import app.contact.ui.CopyFragment;
import app.contact.ui.GoFragment;
import app.home.ui.HomeTabFragment;
import app.integration.IntegrationFragment;
import binding.HomeTabBinding;
import stubserver.ApiServer;
import viewmodel.FetchRepository;
import zone.xinzhi.app.account.User;
import zone.xinzhi.app.home.page.ReadBasketActivity;
import zone.xinzhi.app.home.page.ReadHighLightActivity;
import zone.xinzhi.app.home.page.ReadStorageBoxActivity;
import zone.xinzhi.app.home.page.SearchActivity;
import zone.xinzhi.app.model.collection.list.MiniCollectionBean;
import zone.xinzhi.app.model.common.HomeTabBgType;
import zone.xinzhi.app.model.common.IdNameBean;
import zone.xinzhi.app.ui.annotation.first.Annotation1stListActivity;
import zone.xinzhi.app.ui.archive.ArchiveListActivity;
import zone.xinzhi.app.ui.collection.detail.CollectionDetailActivity;
import zone.xinzhi.app.ui.note.NoteListActivity;
import zone.xinzhi.app.ui.park.HeatMapView;
import zone.xinzhi.app.ui.tag.content.TagContentListActivity;
import zone.xinzhi.app.ui.tag.list.TagListActivity;
import zone.xinzhi.app.ui.tempstorage.TempStorageListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15 Read tab, J16 Ideas tab, J17 profile, J54 contact / copy / guide sheets, in HomeActivity's pager. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class HomeTabsTest {
    /**
     * Kept so comeBack can pause and resume the same Home.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    /** Logs in, starts Home and turns to the tab; returns the tab's view. */
    private View openTab(int tab) {
        TestServer.login();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        ((ViewPager2) home.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
        // Idle after turning the page so the tab's first fetch is included before the view is
        // returned.
        TestServer.idle();
        // Drains the recorded starts so assertOpened in a test sees only what its own taps opened.
        while (nextStarted() != null) {
            // drops the screens opened before this one (the login's Home)
        }
        return page(tab).requireView();
    }

    /** Measures and lays out {@code v} again at its present size. */
    private static void layOutAgain(View v) {
        // Measures at exactly the present width and height and lays out at the same bounds, so
        // changes inside the view are laid out again without resizing it.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    private Fragment page(int tab) {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
        // default is the position.
        return home.getSupportFragmentManager().findFragmentByTag("f" + tab);
    }

    /** Leaves and comes back to the screen: the shown tab fetches its data again. */
    private void comeBack() {
        // Pausing and resuming the same activity is what makes the shown tab fetch again.
        controller.pause().resume();
        TestServer.idle();
    }

    private static ApiServer server() {
        return TestServer.start();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent assertOpened(Class<?> screen) {
        Intent next = nextStarted();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the screen that the last tap started, as the system would; returns its view. */
    private static View started(Class<? extends Activity> screen) {
        // Built from the recorded intent, so the screen gets the extras the tap put in.
        Activity opened = Robolectric.buildActivity(screen, assertOpened(screen)).setup().get();
        TestServer.idle();
        return opened.getWindow().getDecorView();
    }

    private static void click(View view) {
        view.performClick();
        TestServer.idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The descendant TextView of root showing exactly text, or null. */
    private static TextView find(View root, String text) {
        // An exact match, unlike the prefix match in ContentListsTest's find.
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

    /** The clickable tile or chip that holds the text. */
    private static View tile(View root, String text) {
        // Fails when the text is not shown, then climbs to the nearest ancestor with a click
        // listener; hasOnClickListeners is used rather than isClickable.
        View view = find(root, text);
        assertNotNull("not shown: " + text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /** The count shown on a Read-tab entry tile. */
    private static int count(View root, String entry) {
        // The count sits in the entry's desc TextView beside the title, inside the title's parent;
        // parseInt fails if it holds anything but a number.
        return Integer.parseInt(text((View) find(root, entry).getParent(), R.id.v3_tv_entry_desc));
    }

    /** Taps the entry of the shown popup menu that has this title. */
    private static void chooseFromMenu(String title) {
        // WindowManagerGlobal holds every window's root view; ReflectionHelpers reaches it and its
        // mViews list.
        Object windows = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                HomeTabsTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        for (View root : ReflectionHelpers.<List<View>>getField(windows, "mViews")) {
            // Only shown windows are searched, so an earlier dismissed popup cannot match.
            View row = root.isShown() ? find(root, title) : null;
            if (row == null) continue;
            while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
            ListView list = (ListView) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            TestServer.idle();
            return;
        }
        throw new AssertionError("no menu entry " + title);
    }

    private static boolean shown(Fragment host, Class<? extends DialogFragment> type) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            // Only a sheet whose dialog is showing counts; an attached fragment with a dismissed
            // or missing dialog does not.
            DialogFragment sheet = type.isInstance(f) ? (DialogFragment) f : null;
            if (sheet != null && sheet.getDialog() != null && sheet.getDialog().isShowing()) return true;
        }
        return false;
    }

    /** The content of the open sheet of that type. */
    private static View sheet(Fragment host, Class<? extends DialogFragment> type) {
        assertTrue("no " + type.getSimpleName() + " shown", shown(host, type));
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            // Returns the decor view of the sheet's dialog window, where its content lives.
            if (type.isInstance(f)) return ((DialogFragment) f).requireDialog().getWindow().getDecorView();
        }
        return null;
    }

    /** "data" of a GET answered to a session of its own. */
    private static JsonObject get(String path) throws IOException {
        HttpURLConnection login = (HttpURLConnection) new URL(server().baseUrl() + "api/user/login/app/wx").openConnection();
        login.setDoOutput(true);
        login.getOutputStream().write("code=t".getBytes(StandardCharsets.UTF_8));
        // Keeps only the cookie's name=value part for the GET below.
        String cookie = login.getHeaderField("Set-Cookie").split(";")[0];
        HttpURLConnection get = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
        get.setRequestProperty("Cookie", cookie);
        String body = new String(get.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Unlike ContentListsTest's api, "data" must be a JSON object here.
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }

    // ---- J15 Read tab ----

    @Test
    public void readTabShowsServerCountsAndTagChipOpensTheTag() {
        String tag = "读-" + System.nanoTime();
        server().addTag(tag);
        View root = openTab(0);
        // The pattern has no leading zeros, and the check holds only for today's date on the
        // device clock.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("M月d日")), text(root, R.id.date_text));
        // The count before the new link is taken as the baseline; after comeBack it must be one
        // higher.
        int stored = count(root, "暂存箱");

        server().addLink("https://example.org/tabs/" + System.nanoTime(), "暂存一篇");
        comeBack();
        assertEquals(stored + 1, count(root, "暂存箱"));

        // Looked up inside large_tag_layout so a tag of the same name elsewhere on the tab is not
        // tapped.
        click(tile(root.findViewById(R.id.large_tag_layout), tag));
        Intent next = assertOpened(TagContentListActivity.class);
        assertEquals(tag, ((IdNameBean) next.getParcelableExtra("tag_bean")).getName());
        // The tab that opened the tag screen passes its background type; the read tab passes READ.
        assertEquals(HomeTabBgType.READ, next.getSerializableExtra("bg_type"));
    }

    @Test
    public void readTabToolbarActionsAndTilesOpenTheirScreens() {
        View root = openTab(0);
        click(root.findViewById(R.id.back_button));
        assertOpened(SearchActivity.class);
        click(root.findViewById(R.id.primary_action));
        assertOpened(TagListActivity.class);
        click(root.findViewById(R.id.secondary_action));
        assertOpened(ReadBasketActivity.class);
        click(tile(root.findViewById(R.id.recycler_view), "标签"));
        assertOpened(TagListActivity.class);
        click(tile(root.findViewById(R.id.recycler_view), "划线"));
        assertOpened(ReadHighLightActivity.class);
        click(tile(root.findViewById(R.id.recycler_view), "废纸篓"));
        assertOpened(ReadBasketActivity.class);

        String saved = "暂存箱里的 " + System.nanoTime();
        server().addLink("https://example.org/box/" + System.nanoTime(), saved);
        click(tile(root.findViewById(R.id.recycler_view), "暂存箱"));
        // The newly saved link must appear on the box the tile opened.
        assertNotNull(find(started(ReadStorageBoxActivity.class), saved));
    }

    // ---- J16 Ideas tab ----

    @Test
    public void ideasTabShowsDashboardAndFetchesAgainWhenAsked() {
        String collection = "合集-" + System.nanoTime();
        server().addCollection(collection);
        View root = openTab(1);
        // Removing every non-digit leaves the count; the next line then checks the text equals the
        // formatted resource with that number, so no other digits were in it.
        int thoughts = Integer.parseInt(text(root, R.id.tvTodayThought).replaceAll("\\D+", ""));
        assertEquals(home.getString(R.string.today_thought_count, thoughts), text(root, R.id.tvTodayThought));
        assertNotNull(find(root.findViewById(R.id.noteEntry), "笔记"));
        assertNotNull(find(root.findViewById(R.id.reviewEntry), "回顾"));
        assertNotNull(find(root.findViewById(R.id.atlasEntry), "归档"));
        assertNotNull(find(root.findViewById(R.id.inspirationEntry), "暂存"));

        RecyclerView strip = ((HomeTabBinding) ((HomeTabFragment) page(1)).binding).rvCollection; // the pinned block has one too
        strip.scrollToPosition(0); // the newest collection comes first
        layOutAgain(strip);
        // Waits until the collection's cover drawable has loaded before the row is bound again.
        TestServer.await(() -> String.valueOf(((ImageView) tile(strip, collection).findViewById(R.id.ivBg)).getDrawable() != null), "true");
        strip.setItemAnimator(null); // the row is bound again in place, as a recycled row is on scrolling
        strip.getAdapter().notifyItemChanged(strip.getChildAdapterPosition(tile(strip, collection))); // its blurred cover now comes from the cache
        layOutAgain(strip);
        TestServer.idle();
        // After rebinding, the cover must still be shown.
        assertNotNull(((ImageView) tile(strip, collection).findViewById(R.id.ivBg)).getDrawable());
        click(tile(strip, collection));
        Intent next = assertOpened(CollectionDetailActivity.class);
        // The tapped collection's title travels in the "collection" extra.
        assertEquals(collection, ((MiniCollectionBean) next.getParcelableExtra("collection")).getTitle());

        // a new note elsewhere: the shared view model tells the tab to fetch again
        server().addTextNote("今天的想法 " + System.nanoTime());
        // Setting the shared FetchRepository's liveData on Home's ViewModelProvider stands in for
        // a note being added elsewhere; the count must then rise by one.
        new ViewModelProvider(home).get(FetchRepository.class).liveData.setValue(true);
        TestServer.await(() -> text(root, R.id.tvTodayThought), home.getString(R.string.today_thought_count, thoughts + 1));
    }

    @Test
    public void ideasTagChipCardsAndBasketOpenTheirScreens() {
        String tag = "想-" + System.nanoTime();
        server().addTag(tag);
        View root = openTab(1);
        click(tile(root.findViewById(R.id.flTags), tag));
        // The ideas tab passes IDEA as the background type.
        assertEquals(HomeTabBgType.IDEA, assertOpened(TagContentListActivity.class).getSerializableExtra("bg_type"));
        click(root.findViewById(R.id.tvWastepaperBasket));
        assertOpened(ReadBasketActivity.class);
        click(root.findViewById(R.id.reviewEntry));
        assertOpened(Annotation1stListActivity.class);
        click(root.findViewById(R.id.atlasEntry));
        assertOpened(ArchiveListActivity.class);
        click(root.findViewById(R.id.inspirationEntry));
        assertOpened(TempStorageListActivity.class);

        String note = "笔记卡片 " + System.nanoTime();
        server().addTextNote(note);
        click(root.findViewById(R.id.noteEntry));
        // The note added just before the tap must appear on the note list that opened.
        assertNotNull(find(started(NoteListActivity.class), note));
    }

    // ---- J17 Profile ----

    @Test
    public void profileShowsUserTodayStatsHeatMapAndMyTags() throws IOException {
        String tag = "我的-" + System.nanoTime();
        server().addTag(tag);
        View root = openTab(2);
        // The expected name and record days come from the session's user, not from the server
        // directly.
        User user = UserSession.getUserInfo().getUser();
        assertEquals(home.getString(R.string.profile_user_name, user.getName()), text(root, R.id.tv_user_name));
        assertEquals(home.getString(R.string.profile_record_days, String.valueOf(user.getDays())), text(root, R.id.tv_days));
        // The heat map for today holds sixteen entries.
        assertEquals(16, ((HeatMapView) root.findViewById(R.id.hp_today)).data.size());
        int reads = Integer.parseInt(text(root, R.id.tv_read_count).replaceAll("\\D+", ""));
        int notes = Integer.parseInt(text(root, R.id.tv_note_count).replaceAll("\\D+", ""));

        // a link saved today and read far enough that today's reading time becomes 1.5 hours, and a note
        int seconds = get("api/user/statistics/today-reading").get("readTime").getAsInt();
        // Today's reading time must still be below 5400 seconds, which is 1.5 hours, or it could
        // not be raised to that value.
        assertTrue(seconds < 5400);
        String id = server().addLink("https://example.org/profile/" + System.nanoTime(), "今天读的");
        // The test expects each unit of progress to add 180 seconds of reading: with 1800 s
        // already read, 20.0 is set and the total becomes 5400 s, shown as "1.5小时".
        server().setProgress(id, (5400 - seconds) / 180.0);
        server().addTextNote("读后感 " + System.nanoTime());
        comeBack();
        assertEquals(home.getString(R.string.profile_today_read_count, String.valueOf(reads + 1)), text(root, R.id.tv_read_count));
        assertEquals(home.getString(R.string.profile_today_note_count, String.valueOf(notes + 1)), text(root, R.id.tv_note_count));
        assertEquals("1.5小时", text(root, R.id.tv_read_time));

        click(tile(root.findViewById(R.id.flow_tags), tag));
        Intent next = assertOpened(TagContentListActivity.class);
        assertEquals(tag, ((IdNameBean) next.getParcelableExtra("tag_bean")).getName());
        // The profile tab passes PARK as the background type.
        assertEquals(HomeTabBgType.PARK, next.getSerializableExtra("bg_type"));
    }

    @Test
    public void profileButtonsOpenTagsAndSheetsAndCustomOnlyToasts() {
        View root = openTab(2);
        click(root.findViewById(R.id.iv_tags));
        assertOpened(TagListActivity.class);
        click(root.findViewById(R.id.tv_custom));
        // The custom button starts no screen; it only shows the completed toast.
        assertNull(nextStarted());
        assertEquals(home.getString(R.string.common_completed), TestServer.toastText());

        click(root.findViewById(R.id.cl_import));
        // The import row opens the GoFragment sheet as a child of the profile page.
        assertTrue(shown(page(2), GoFragment.class));
        click(root.findViewById(R.id.cl_link));
        assertTrue(shown(page(2), CopyFragment.class));
        click(tile(root, home.getString(R.string.integration_title)));
        assertTrue(shown(page(2), IntegrationFragment.class));
    }

    // ---- J54 contact / copy / guide sheets ----

    @Test
    public void contactSheetFromImportMenuSavesQrToGalleryAndSaysSo() {
        // The read tab's search button shows a popup menu; the contact entry is chosen by its
        // title.
        click(openTab(0).findViewById(R.id.search_button));
        chooseFromMenu(home.getString(R.string.layout_menu_contact));
        View sheet = sheet(page(0), ContactQrFragment.class);
        assertEquals(home.getString(R.string.layout_contact_save_qr), text(sheet, R.id.tGo));
        assertTrue("the QR to scan", sheet.findViewById(R.id.imageView).isShown());
        // Before the contact is added, the QR image is shown and the success mark is not.
        assertFalse("not added yet", sheet.findViewById(R.id.tvSuccess).isShown());

        click(sheet.findViewById(R.id.clGo));
        TestServer.idle(); // the image is written on a thread of its own
        assertEquals(home.getString(R.string.qr_saved), TestServer.toastText());
        // The saved QR must have been inserted under this display name into the camera folder.
        assertTrue(shadowOf(home.getContentResolver()).getInsertStatements().stream()
                .map(insert -> insert.getContentValues())
                .anyMatch(row -> "xz_wechat_qr_code".equals(row.getAsString("_display_name"))
                        && "DCIM/Camera".equals(row.getAsString("relative_path"))));
    }

    @Test
    public void contactSheetShowsAddedWhenTheAccountHasTheContact() {
        View root = openTab(0);
        // The server reports the contact as added for this test only; finally restores it so later
        // tests see the default.
        server().setContact(true);
        try {
            click(root.findViewById(R.id.search_button));
            chooseFromMenu(home.getString(R.string.layout_menu_contact));
            View sheet = sheet(page(0), ContactQrFragment.class);
            assertEquals(home.getString(R.string.layout_contact_added), text(sheet, R.id.tGo));
            // With the contact added, the save button is disabled and the QR is hidden.
            assertFalse(sheet.findViewById(R.id.clGo).isEnabled());
            assertTrue(sheet.findViewById(R.id.tvSuccess).isShown());
            assertFalse(sheet.findViewById(R.id.imageView).isShown());
        } finally {
            server().setContact(false);
        }
    }

    @Test
    public void copySheetCopiesItsHandleAndGuideSheetCloses() {
        View root = openTab(2);
        click(root.findViewById(R.id.cl_link));
        View copy = sheet(page(2), CopyFragment.class);
        String handle = text(copy, R.id.text);
        assertFalse(handle.isEmpty());
        click(copy.findViewById(R.id.clCopy));
        // The clipboard must hold exactly the handle the sheet shows.
        assertEquals(handle, home.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(home.getString(R.string.toast_copied), TestServer.toastText());

        click(root.findViewById(R.id.cl_import));
        click(sheet(page(2), GoFragment.class).findViewById(R.id.clGo));
        // Tapping the guide sheet's button closes it.
        assertFalse(shown(page(2), GoFragment.class));
    }
}
