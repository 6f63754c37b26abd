/*
 * Two shared two-argument functions selected by id. KEY_VALUE joins a key and a value as "k=v", so
 * ("page", "2") gives "page=2". CALLBACK calls the given callback with the route and returns Unit.
 * Any id other than 0 behaves as CALLBACK.
 */
package app.router.navigation;

import com.therouter.router.RouteItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import reflect.internal.LambdaBase;

import kotlin.jvm.internal.Intrinsics;

public final class RouteFunctions extends LambdaBase implements Function2 {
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
            // Both arguments must be non-null strings; a null fails the Kotlin parameter check
            // before the join.
            Intrinsics.checkNotNullParameter(key, "k");
            Intrinsics.checkNotNullParameter(value, "v");
            return key + "=" + value;
         }
         default: {
            RouteItem route = (RouteItem) first;
            Function1 callback = (Function1) second;
            Intrinsics.checkNotNullParameter(route, "route");
            Intrinsics.checkNotNullParameter(callback, "callback");
            callback.invoke(route);
            return Unit.INSTANCE;
         }
      }
   }
}
