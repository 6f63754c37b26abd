/*
 * Pairs a navigator with a deferred action. Equality and hashing depend only on the navigator, so
 * two holders for the same navigator count as one in hash-based collections, whatever their
 * actions. Comparing with anything that is not a holder falls back to identity.
 */
package app.router.navigation;

import kotlin.jvm.functions.Function0;

import routing.RouteNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class RouteNavigatorHolder {
   public final RouteNavigator navigator;
   public final Function0 action;

   public RouteNavigatorHolder(RouteNavigator navigator, CollectionSaveTask action) {
      Intrinsics.checkNotNullParameter(navigator, "navigator");
      this.navigator = navigator;
      this.action = action;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof RouteNavigatorHolder) {
         return Intrinsics.areEqual(((RouteNavigatorHolder) other).navigator, this.navigator);
      }

      return super.equals(other);
   }

   @Override
   public final int hashCode() {
      // Adding 1 keeps the hash derived solely from the navigator, consistent with equals.
      return this.navigator.hashCode() + 1;
   }
}
