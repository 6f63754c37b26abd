package pending;

import android.app.Activity;

import com.therouter.router.Navigator;
import com.therouter.router.RouteItem;
import com.therouter.router.interceptor.NavigationCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 1 (the only kind): watches for the route's activity being created and tells the
 * navigation's callback, if any, that it arrived.
 */
public final class PendingNavigation implements Function1<Activity, Unit> {
    public final RouteItem item;
    public final NavigationCallback callback;
    public final Navigator navigator;
    public final int kind;

    public PendingNavigation(RouteItem item, NavigationCallback callback, Navigator navigator, int kind) {
        this.item = item;
        this.callback = callback;
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Activity activity) {
        if (callback != null && activity.getClass().getName().equals(item.getClassName())) {
            callback.onActivityCreated(navigator, activity);
        }
        return Unit.INSTANCE;
    }
}
