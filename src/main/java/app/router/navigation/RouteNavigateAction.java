/*
 * Finishes a navigation once its RouteItem has been resolved. It builds an Intent from the
 * navigator's optional intent, data, clip data and identifier, and points it at the item's class
 * inside the caller's package. It registers a pending-navigation observer for that activity, then
 * copies the route's action, path, description, extras and flags. The activity is started through
 * the fragment or the context, with or without a result depending on the request code. Finally the
 * navigator URL is recorded as an ActivityNavigatorHistory in EventQueue. The context must be
 * non-null.
 */
package app.router.navigation;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.therouter.TheRouterLifecycleCallback;

import app.dispatch.LogLevel;

import com.therouter.TheRouter;

import com.therouter.router.RouteItem;

import com.therouter.router.interceptor.NavigationCallback;

import kotlin.Unit;

import com.therouter.inject.RecyclerLruCache;

import events.EventQueue;

import com.therouter.history.ActivityNavigatorHistory;

import com.therouter.history.History;

import kotlin.jvm.functions.Function1;

import reflect.internal.LambdaBase;

import pending.PendingNavigation;

import routing.RouteNavigator;

import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public final class RouteNavigateAction extends LambdaBase implements Function1 {
   public final RouteNavigator navigator;
   public final Context context;
   public final Fragment fragment;
   public final int requestCode;
   public final NavigationCallback callback;

   public RouteNavigateAction(RouteNavigator navigator, Context context, Fragment fragment, int requestCode, NavigationCallback callback) {
      super(1);
      this.navigator = navigator;
      this.context = context;
      this.fragment = fragment;
      this.requestCode = requestCode;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object value) {
      RouteItem item = (RouteItem) value;
      Intrinsics.checkNotNullParameter(item, "routeItem");
      RouteNavigator navigator = this.navigator;
      Intent intent = (Intent) navigator.intent;
      // A prepared intent on the navigator is reused so its extras and flags carry over; otherwise
      // an empty intent is used.
      if (intent == null) {
         intent = new Intent();
      }

      Uri data = (Uri) navigator.data;
      if (data != null) {
         intent.setData(data);
      }

      ClipData clipData = (ClipData) navigator.clipData;
      if (clipData != null) {
         intent.setClipData(clipData);
      }

      String identifier = (String) navigator.identifier;
      if (identifier != null) {
         // Intent.setIdentifier exists only from API level 29.
         intent.setIdentifier(identifier);
      }

      Context context = this.context;
      Intrinsics.checkNotNull(context);
      String packageName = context.getPackageName();
      String className = item.getClassName();
      // The package comes from the calling context, so the route's class name must resolve inside
      // this app's package.
      intent.setComponent(new ComponentName(packageName, className));
      boolean isActivity = context instanceof Activity;
      Fragment fragment = this.fragment;
      if (!isActivity && fragment == null) {
         // Starting from a non-activity context needs a new task
         intent.addFlags(268435456);
      }

      TheRouterLifecycleCallback registry = TheRouterLifecycleCallback.INSTANCE;
      String key = item.getClassName();
      NavigationCallback callback = this.callback;
      PendingNavigation pending = new PendingNavigation(item, callback, navigator, 1);
      Intrinsics.checkNotNullParameter(key, "key");
      // The observer is keyed by the target class name and registered before the start, so it is
      // already in place when that activity is created.
      registry.addActivityCreatedObserver(key, pending);
      intent.putExtra("therouter_action", item.getAction());
      intent.putExtra("therouter_path", navigator.getUrl());
      intent.putExtra("therouter_description", item.getDescription());
      Bundle extras = item.getExtras();
      // The nested bundle is taken out of extras and put under its own key, so putExtras below
      // does not copy it a second time inside extras.
      Bundle bundle = extras.getBundle("therouter_bundle");
      if (bundle != null) {
         extras.remove("therouter_bundle");
         intent.putExtra("therouter_bundle", bundle);
      }

      intent.putExtras(extras);
      // getInt returns 0 when no flags were stored, which adds no flags.
      intent.addFlags(item.getExtras().getInt("therouter_intent_flags"));
      Bundle options = (Bundle) navigator.options;
      int requestCode = this.requestCode;
      // -1008600 marks a navigation that expects no result
      if (requestCode == -1008600) {
         if (fragment != null) {
            ViewUtils.log("Navigator::navigation", "fragment.startActivity " + item.getClassName(), LogLevel.DEBUG);
            fragment.startActivity(intent, options);
         } else {
            ViewUtils.log("Navigator::navigation", "startActivity " + item.getClassName(), LogLevel.DEBUG);
            context.startActivity(intent, options);
         }

         int animationIn = item.getExtras().getInt("therouter_intent_animation_in");
         int animationOut = item.getExtras().getInt("therouter_intent_animation_out");
         // Animations apply only when at least one id is non-zero, and only for an Activity
         // context; other contexts get no transition.
         if (animationIn != 0 || animationOut != 0) {
            if (isActivity) {
               ViewUtils.log("Navigator::navigation", "overridePendingTransition " + item.getClassName(), LogLevel.DEBUG);
               ((Activity) context)
                     .overridePendingTransition(item.getExtras().getInt("therouter_intent_animation_in"),
                     item.getExtras().getInt("therouter_intent_animation_out"));
            } else {
               LinkedList queue = TheRouter.getParserList();
            }
         }
      } else if (fragment != null) {
         ViewUtils.log("Navigator::navigation", "fragment.startActivityForResult " + item.getClassName(), LogLevel.DEBUG);
         // For a result, the fragment is preferred over an activity context, so the result is
         // delivered to the fragment.
         fragment.startActivityForResult(intent, requestCode, options);
      } else if (isActivity) {
         ViewUtils.log("Navigator::navigation", "startActivityForResult " + item.getClassName(), LogLevel.DEBUG);
         ((Activity) context).startActivityForResult(intent, requestCode, options);
      } else {
         // A plain Context has no startActivityForResult, so it falls back to startActivity and no
         // result is delivered.
         LinkedList queue = TheRouter.getParserList();
         context.startActivity(intent, options);
      }

      String url = navigator.getUrl();
      ActivityNavigatorHistory event = new ActivityNavigatorHistory(url);
      RecyclerLruCache pendingEvents = EventQueue.pending;
      synchronized (EventQueue.class) {
         // The counter is post-incremented and the entry is put under the same class lock, so keys
         // "0", "1", "2" and so on are handed out one at a time.
         History previous = (History) EventQueue.pending.put(String.valueOf(EventQueue.counter++), event);
      }

      return Unit.INSTANCE;
   }
}
