package app.network;

import app.callback.AppContextNotInitializedException;

import support.Checks;

import app.util.PrefsStore;

import views.ViewFinder;

import android.content.Context;

import com.pluto.plugins.logger.PlutoLog;

import java.util.List;
import java.util.Set;

public abstract class CookieStore {
    public static final PrefsStore store = new PrefsStore("cookie-sp");

    /**
     * Returns the string set stored under key. The context check before the read never blocks it:
     * a missing context is only logged, and the read still runs.
     */
    public static Set getCookies(final String key) {
        // Touches the application context first; any failure is only logged
        try {
            Context context = ViewFinder.appContext;
            if (context == null) {
                throw new AppContextNotInitializedException("AppContext must be initialized before accessing the context.");
            }
            int flags = context.getApplicationInfo().flags;
        } catch (Exception e) {
            Checks.logException(PlutoLog.Companion, e);
        }
        return PrefsStore.getStringSet2(store, key);
    }

    /**
     * The cookies kept for a host given as its dot-separated parts: they are filed under the last
     * two parts, so api.app.example and www.app.example share "app.example".
     */
    public static Set getCookies(List<String> hostParts) {
        return getCookies(keyOf(hostParts));
    }

    public static String keyOf(List<String> hostParts) {
        int size = hostParts.size();
        return size < 2 ? String.join(".", hostParts) : hostParts.get(size - 2) + "." + hostParts.get(size - 1);
    }

    /** Replaces the cookies kept under key; apply() writes to disk in the background. */
    public static void putCookies(String key, Set<String> cookies) {
        ((android.content.SharedPreferences) store.prefs.getValue()).edit().putStringSet(key, cookies).apply();
    }
}
