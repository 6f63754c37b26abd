package zone.xinzhi.app;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.contact.ui.ContactQrFragment;
import app.contact.ui.CopyFragment;
import app.contact.ui.GoFragment;
import app.home.ProfileFragment;
import app.home.ui.HomeTabFragment;
import app.home.ui.ReadTabFragment;
import app.integration.IntegrationFragment;
import stubserver.ApiServer;
import viewmodel.FetchRepository;
import zone.xinzhi.app.home.page.ReadBasketActivity;
import zone.xinzhi.app.home.page.SearchActivity;
import zone.xinzhi.app.model.common.HomeTabBgType;
import zone.xinzhi.app.model.common.IdNameBean;
import zone.xinzhi.app.model.collection.list.MiniCollectionBean;
import zone.xinzhi.app.ui.collection.detail.CollectionDetailActivity;
import zone.xinzhi.app.ui.tag.content.TagContentListActivity;
import zone.xinzhi.app.ui.tag.list.TagListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15 Read tab, J16 Ideas tab, J17 profile, J54 contact / copy / guide sheets, on HomeActivity's pager. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    private <T extends Fragment> T openTab(int tab) {
        TestServer.login();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        ((ViewPager2) home.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
        TestServer.idle();
        while (nextStarted() != null) {
            // drops the screens opened before this one (the login's Home)
        }
        @SuppressWarnings("unchecked")
        T page = (T) home.getSupportFragmentManager().findFragmentByTag("f" + tab);
        return page;
    }

    /** Fetches the tab's data again, as coming back to the screen does. */
    private void resume() {
        controller.pause().resume();
        TestServer.idle();
    }

    private static ApiServer server() {
        return TestServer.start();
    }

    private static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertOpened(Class<?> screen, Intent next) {
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /** The descendant TextView of root showing exactly text, or null. */
    private static TextView find(View root, String text) {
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
        View view = find(root, text);
        assertNotNull("not shown: " + text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    private static String countOf(View root, String entry) {
        ViewGroup tile = (ViewGroup) find(root, entry).getParent();
        return ((TextView) tile.findViewById(R.id.v3_tv_entry_desc)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        TestServer.idle();
    }

    // ---- J15 Read tab ----

    @Test
    public void readTabShowsServerCountsAndTagChipOpensTheTag() {
        String tag = "读-" + System.nanoTime();
        server().addTag(tag);
        ReadTabFragment read = openTab(0);
        View root = read.requireView();
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("M月d日")),
                ((TextView) root.findViewById(R.id.date_text)).getText().toString());
        int stored = Integer.parseInt(countOf(root, "暂存箱"));

        server().addLink("https://example.org/tabs/" + System.nanoTime(), "暂存一篇");
        resume();
        assertEquals(String.valueOf(stored + 1), countOf(root, "暂存箱"));

        click(tile(root.findViewById(R.id.large_tag_layout), tag));
        Intent next = nextStarted();
        assertOpened(TagContentListActivity.class, next);
        assertEquals(tag, ((IdNameBean) next.getParcelableExtra("tag_bean")).getName());
        assertEquals(HomeTabBgType.READ, next.getSerializableExtra("bg_type"));
    }

    @Test
    public void readTabToolbarAndActionsOpenSearchTagsAndBasket() {
        View root = openTab(0).requireView();
        click(root.findViewById(R.id.back_button));
        assertOpened(SearchActivity.class, nextStarted());
        click(root.findViewById(R.id.primary_action));
        assertOpened(TagListActivity.class, nextStarted());
        click(root.findViewById(R.id.secondary_action));
        assertOpened(ReadBasketActivity.class, nextStarted());
    }

    @Test
    public void entryTileOpensItsRouteOrSaysNotSupported() {
        View root = openTab(0).requireView();
        click(tile(root.findViewById(R.id.recycler_view), "标签"));
        assertOpened(TagListActivity.class, nextStarted());

        // nl://read/storageBox has no registered route
        click(tile(root.findViewById(R.id.recycler_view), "暂存箱"));
        assertNull(nextStarted());
        assertEquals(home.getString(R.string.feature_coming_soon), TestServer.toastText());
    }

    // ---- J16 Ideas tab ----

    @Test
    public void ideasTabShowsDashboardAndRefetchesWhenAsked() {
        String collection = "合集-" + System.nanoTime();
        server().addCollection(collection);
        HomeTabFragment ideas = openTab(1);
        View root = ideas.requireView();
        String thoughts = ((TextView) root.findViewById(R.id.tvTodayThought)).getText().toString();
        int today = Integer.parseInt(thoughts.replaceAll("\\D+", ""));
        assertEquals(home.getString(R.string.today_thought_count, today), thoughts);
        assertNotNull(find(root.findViewById(R.id.noteEntry), "笔记"));
        assertNotNull(find(root.findViewById(R.id.reviewEntry), "回顾"));
        assertNotNull(find(root.findViewById(R.id.atlasEntry), "图谱"));
        assertNotNull(find(root.findViewById(R.id.inspirationEntry), "灵感"));

        RecyclerView strip = root.findViewById(R.id.rvCollection);
        strip.scrollToPosition(strip.getAdapter().getItemCount() - 1);
        strip.measure(View.MeasureSpec.makeMeasureSpec(strip.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(strip.getHeight(), View.MeasureSpec.EXACTLY));
        strip.layout(strip.getLeft(), strip.getTop(), strip.getRight(), strip.getBottom());
        click(tile(strip, collection));
        Intent next = nextStarted();
        assertOpened(CollectionDetailActivity.class, next);
        assertEquals(collection, ((MiniCollectionBean) next.getParcelableExtra("collection")).getTitle());

        // a saved note asks the tab to fetch again through the shared view model
        server().addTextNote("今天的想法 " + System.nanoTime());
        new androidx.lifecycle.ViewModelProvider(home).get(FetchRepository.class).liveData.setValue(true);
        TestServer.idle();
        assertEquals(home.getString(R.string.today_thought_count, today + 1),
                ((TextView) root.findViewById(R.id.tvTodayThought)).getText().toString());
    }

    @Test
    public void ideasTagChipAndCardsNavigate() {
        String tag = "想-" + System.nanoTime();
        server().addTag(tag);
        View root = openTab(1).requireView();
        click(tile(root.findViewById(R.id.flTags), tag));
        Intent next = nextStarted();
        assertOpened(TagContentListActivity.class, next);
        assertEquals(HomeTabBgType.IDEA, next.getSerializableExtra("bg_type"));

        click(root.findViewById(R.id.atlasEntry));
        assertOpened(TagListActivity.class, nextStarted());
        click(root.findViewById(R.id.tvWastepaperBasket));
        assertOpened(ReadBasketActivity.class, nextStarted());
        // nl://note/list has no registered route
        click(root.findViewById(R.id.noteEntry));
        assertNull(nextStarted());
        assertEquals(home.getString(R.string.feature_coming_soon), TestServer.toastText());
    }

    // ---- J17 Profile ----

    @Test
    public void profileShowsUserTodayStatsHeatMapAndMyTags() {
        String tag = "我的-" + System.nanoTime();
        server().addTag(tag);
        ProfileFragment profile = openTab(2);
        View root = profile.requireView();
        assertEquals(home.getString(R.string.profile_user_name, "测试读者"),
                ((TextView) root.findViewById(R.id.tv_user_name)).getText().toString());
        String reads = ((TextView) root.findViewById(R.id.tv_read_count)).getText().toString();
        int count = Integer.parseInt(reads.replaceAll("\\D+", ""));
        assertEquals(home.getString(R.string.profile_today_read_count, String.valueOf(count)), reads);
        assertTrue(((TextView) root.findViewById(R.id.tv_record_days)).getText().toString().startsWith("已记录"));
        assertEquals(16, ((zone.xinzhi.app.ui.park.HeatMapView) root.findViewById(R.id.hp_today)).data.size());

        // read half of a link saved today: one more read, 90 s more reading time
        String id = server().addLink("https://example.org/profile/" + System.nanoTime(), "今天读的");
        server().setProgress(id, 0.5);
        resume();
        assertEquals(home.getString(R.string.profile_today_read_count, String.valueOf(count + 1)),
                ((TextView) root.findViewById(R.id.tv_read_count)).getText().toString());

        click(tile(root.findViewById(R.id.flow_tags), tag));
        Intent next = nextStarted();
        assertOpened(TagContentListActivity.class, next);
        assertEquals(HomeTabBgType.PARK, next.getSerializableExtra("bg_type"));
    }

    @Test
    public void profileButtonsOpenTagsSheetsAndDefaultToast() {
        ProfileFragment profile = openTab(2);
        View root = profile.requireView();
        click(root.findViewById(R.id.iv_tags));
        assertOpened(TagListActivity.class, nextStarted());
        click(root.findViewById(R.id.tv_custom));
        assertEquals(home.getString(R.string.common_completed), TestServer.toastText());

        click(root.findViewById(R.id.cl_import));
        assertTrue(shown(profile, GoFragment.class));
        click(root.findViewById(R.id.cl_link));
        assertTrue(shown(profile, CopyFragment.class));
        click(root.findViewById(R.id.cl_plugin));
        assertTrue(shown(profile, IntegrationFragment.class));
    }

    private static boolean shown(Fragment host, Class<? extends DialogFragment> type) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) return true;
        }
        return false;
    }

    /** The content of the open sheet of that type. */
    private static View sheet(Fragment host, Class<? extends DialogFragment> type) {
        assertTrue("no " + type.getSimpleName() + " shown", shown(host, type));
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return ((DialogFragment) f).requireDialog().getWindow().getDecorView();
        }
        return null;
    }

    // ---- J54 contact / copy / guide sheets ----

    @Test
    public void contactSheetSavesQrToGalleryAndSaysSo() throws Exception {
        ReadTabFragment read = openTab(0);
        click(read.requireView().findViewById(R.id.search_button));
        // the import menu's "WeChat forward" item
        ((androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener) read.adapterLazy.getValue())
                .onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(R.id.menu_id_contact));
        TestServer.idle();
        View root = sheet(read, ContactQrFragment.class);
        assertEquals("保存二维码", ((TextView) root.findViewById(R.id.tGo)).getText().toString());

        click(root.findViewById(R.id.clGo));
        Thread.sleep(300);
        TestServer.idle();
        assertEquals(home.getString(R.string.qr_saved), TestServer.toastText());
        assertTrue(shadowOf(home.getContentResolver()).getInsertStatements().stream()
                .anyMatch(s -> "xz_wechat_qr_code".equals(s.getContentValues().getAsString("_display_name"))
                        && "DCIM/Camera".equals(s.getContentValues().getAsString("relative_path"))));
    }

    @Test
    public void contactSheetShowsAddedWhenServerSaysSo() {
        ReadTabFragment read = openTab(0);
        server().setContact(true);
        try {
            click(read.requireView().findViewById(R.id.search_button));
            ((androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener) read.adapterLazy.getValue())
                    .onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(R.id.menu_id_contact));
            TestServer.idle();
            View root = sheet(read, ContactQrFragment.class);
            assertEquals("已添加", ((TextView) root.findViewById(R.id.tGo)).getText().toString());
            assertFalse(root.findViewById(R.id.clGo).isEnabled());
        } finally {
            server().setContact(false);
        }
    }

    @Test
    public void copySheetCopiesItsHandleAndGuideSheetCloses() {
        ProfileFragment profile = openTab(2);
        click(profile.requireView().findViewById(R.id.cl_link));
        View copy = sheet(profile, CopyFragment.class);
        String handle = ((TextView) copy.findViewById(R.id.text)).getText().toString();
        click(copy.findViewById(R.id.clCopy));
        ClipboardManager clipboard = home.getSystemService(ClipboardManager.class);
        assertEquals(handle, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(handle.isEmpty());
        assertEquals(home.getString(R.string.toast_copied), TestServer.toastText());

        click(profile.requireView().findViewById(R.id.cl_import));
        click(sheet(profile, GoFragment.class).findViewById(R.id.clGo));
        assertFalse(shown(profile, GoFragment.class));
    }
}
