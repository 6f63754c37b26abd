package routing;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.therouter.router.Navigator;
import com.therouter.router.interceptor.NavigationCallback;

/**
 * A TheRouter navigator under the name the route table and the copied navigation steps use. The
 * route lookup and the start of the target screen are the library's; the fields below are what
 * RouteNavigateAction reads when it builds an intent itself, and a navigator built here sets none
 * of them, so that intent carries only the route's extras.
 */
public class RouteNavigator extends Navigator {
    public boolean pending;
    public Object intent;
    public Object data;
    public Object clipData;
    public Object identifier;
    public Object options;

    public RouteNavigator(String url) {
        super(url);
    }

    /** The url without its query, the key routes are filed under. */
    public final String getPath() {
        return getSimpleUrl();
    }

    public final void navigate(Context context, Fragment fragment, int requestCode, NavigationCallback callback) {
        navigation(context, fragment, requestCode, callback);
    }

    /**
     * Opens the navigator's route from context, or from the application context when it is null;
     * the int is the unused mask of the defaulted arguments.
     */
    public static void navigate(Navigator navigator, Context context, int defaults) {
        navigator.navigation(context);
    }
}
