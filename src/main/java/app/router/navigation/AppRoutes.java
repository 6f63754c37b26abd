package app.router.navigation;

import android.content.Context;

import com.therouter.InnerTheRouterContentProviderKt;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * The app's nl:// routes. The build generates no route map, so the application registers them at
 * start, both in RouteTable (which screens ask whether a route exists) and in TheRouter's own map
 * (which navigation reads); an unknown route is left to the caller ("not supported").
 */
public final class AppRoutes {
    private AppRoutes() {
    }

    public static void register(Context context) {
        // Navigations without a context start from the application context.
        InnerTheRouterContentProviderKt.setContext(context.getApplicationContext());
        add("nl://login", "zone.xinzhi.app.account.LoginActivity", "login");
        add("nl://tagList", "zone.xinzhi.app.ui.tag.list.TagListActivity", "tag list");
        add("nl://read/wastepaperBasket", "zone.xinzhi.app.home.page.ReadBasketActivity", "waste basket");
        add("nl://read/storageBox", "zone.xinzhi.app.home.page.ReadStorageBoxActivity", "storage box");
        add("nl://read/highlight", "zone.xinzhi.app.home.page.ReadHighLightActivity", "highlights");
        add("nl://note/list", "zone.xinzhi.app.ui.note.NoteListActivity", "notes");
        add("nl://annotation/list", "zone.xinzhi.app.ui.annotation.first.Annotation1stListActivity", "annotations");
        add("nl://archive/list", "zone.xinzhi.app.ui.archive.ArchiveListActivity", "archive");
        add("nl://tempStorage/list", "zone.xinzhi.app.ui.tempstorage.TempStorageListActivity", "temporary storage");
        // The map is complete: navigations run at once instead of waiting for a map load.
        RouteMapKt.setInitedRouteMap(true);
    }

    private static void add(String path, String className, String description) {
        RouteItem item = new RouteItem(path, className, "", description);
        RouteTable.addRoute(item);
        RouteMapKt.addRouteItem(item.copy());
    }
}
