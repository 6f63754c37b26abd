package app.router.navigation;

import com.therouter.router.RouteItem;

import core.Unit;

import functions.Action1;

import functions.Action2;

import reflect.internal.LambdaBase;

import runtime.Intrinsics;

/**
 * One two-argument function class: id 0 joins a key and value, any other id runs a route callback.
 */
public final class RouteFunctions extends LambdaBase implements Action2 {
   public static final RouteFunctions KEY_VALUE = new RouteFunctions(0);
   public static final RouteFunctions CALLBACK = new RouteFunctions(1);
   public final int id;

   public RouteFunctions(int id) {
      super(2);
      this.id = id;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.id) {
         case 0: {
            String key = (String) first;
            String value = (String) second;
            Intrinsics.checkNotNullParameter(key, "k");
            Intrinsics.checkNotNullParameter(value, "v");
            // For example "page" and "2" become "page=2"; a null key or value throws first.
            return key + "=" + value;
         }
         default: {
            RouteItem route = (RouteItem) first;
            Action1 callback = (Action1) second;
            Intrinsics.checkNotNullParameter(route, "route");
            Intrinsics.checkNotNullParameter(callback, "callback");
            // The callback receives the route, and Unit is always returned.
            callback.invoke(route);
            return Unit.INSTANCE;
         }
      }
   }
}
