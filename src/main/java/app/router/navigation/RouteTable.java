package app.router.navigation;

import app.dispatch.TaskManager;

import com.therouter.router.RouteItem;

import common.RouteMap;

import routing.RouteNavigator;

import runtime.Intrinsics;

import storage.JsonStore;

import strings.StringUtils;

import java.util.LinkedList;

public abstract class RouteTable {
   public static volatile boolean initialized;
   public static final RouteMap routes = new RouteMap(1);
   public static final JsonStore cache = new JsonStore();

   // Paths are stored without a trailing slash
   public static final synchronized void addRoute(RouteItem routeItem) {
      Intrinsics.checkNotNullParameter(routeItem, "routeItem");
      String path = routeItem.getPath();
      if (StringUtils.endsWith(path, "/")) {
         path = path.substring(0, path.length() - 1);
         Intrinsics.checkNotNullExpressionValue(path, "this as java.lang.String\u2026ing(startIndex, endIndex)");
      }

      Intrinsics.checkNotNullParameter("add ".concat(path), "msg");
      LinkedList queue = TaskManager.queue;
      routes.put(path, routeItem);
   }

   /**
    * Returns a copy whose path is the normalized request path, so the registered item is never
    * changed; returns null for an unknown path.
    */
   public static final synchronized RouteItem findRoute(String url) {
      LinkedList queue = TaskManager.queue;
      String path = new RouteNavigator(url).getPath();
      if (path.endsWith("/")) {
         path = path.substring(0, path.length() - 1);
         Intrinsics.checkNotNullExpressionValue(path, "this as java.lang.String\u2026ing(startIndex, endIndex)");
      }

      RouteItem registered = (RouteItem) routes.get(path);
      RouteItem copy;
      if (registered != null) {
         copy = registered.copy();
      } else {
         copy = null;
      }

      if (copy != null) {
         copy.setPath(path);
      }

      return copy;
   }
}
