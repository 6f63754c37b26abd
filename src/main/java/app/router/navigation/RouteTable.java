/*
 * Static route table that maps paths to RouteItems in a RegexpKeyedMap. addRoute and findRoute are
 * both synchronized on the class and both drop one trailing slash, so "a/b/" and "a/b" reach the
 * same entry. findRoute extracts the path from a full URL through RouteNavigator, then returns a
 * copy of the registered item with its path set to that looked-up path, or null when no entry
 * exists.
 */
package app.router.navigation;

import com.therouter.TheRouter;

import com.therouter.router.RouteItem;

import com.therouter.router.RegexpKeyedMap;

import routing.RouteNavigator;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import text.StringUtils;

import java.util.LinkedList;

public abstract class RouteTable {
   public static volatile boolean initialized;
   public static final RegexpKeyedMap routes = new RegexpKeyedMap();
   public static final Gson cache = new Gson();

   // Paths are stored without a trailing slash
   public static final synchronized void addRoute(RouteItem routeItem) {
      Intrinsics.checkNotNullParameter(routeItem, "routeItem");
      String path = routeItem.getPath();
      if (StringUtils.endsWith(path, "/")) {
         // Only a single slash is removed, so "a//" is stored as "a/".
         path = path.substring(0, path.length() - 1);
         Intrinsics.checkNotNullExpressionValue(path, "this as java.lang.String\u2026ing(startIndex, endIndex)");
      }

      Intrinsics.checkNotNullParameter("add ".concat(path), "msg");
      LinkedList queue = TheRouter.getParserList();
      routes.put(path, routeItem);
   }

   public static final synchronized RouteItem findRoute(String url) {
      LinkedList queue = TheRouter.getParserList();
      String path = new RouteNavigator(url).getPath();
      if (path.endsWith("/")) {
         path = path.substring(0, path.length() - 1);
         Intrinsics.checkNotNullExpressionValue(path, "this as java.lang.String\u2026ing(startIndex, endIndex)");
      }

      RouteItem registered = (RouteItem) routes.get(path);
      RouteItem copy;
      if (registered != null) {
         // The lookup result is copied and setPath is applied to that copy rather than to the
         // stored entry.
         copy = registered.copy();
      } else {
         copy = null;
      }

      if (copy != null) {
         copy.setPath(path);
      }

      // Returns null when no entry matches, so callers must handle an unknown route.
      return copy;
   }
}
