/*
 * Holds shared static router state: a pending queue, an entry map, lists of interceptors, handlers
 * and listeners, a default navigation callback, and the CALLBACK function that invokes a callback
 * with a route. These are plain Java collections with no synchronisation of their own.
 */
package app.router.navigation;

import com.therouter.router.interceptor.NavigationCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public abstract class RouterRegistry {
   public static final LinkedList pendingQueue = new LinkedList<>();
   public static final HashMap entries = new HashMap<>();
   public static final ArrayList interceptors = new ArrayList<>();
   public static final ArrayList handlers = new ArrayList<>();
   public static final ArrayList listeners = new ArrayList<>();
   public static final NavigationCallback defaultCallback = new NavigationCallback();
   public static final RouteFunctions callbackInvoker = RouteFunctions.CALLBACK;
}
