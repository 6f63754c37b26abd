package app.network;

import app.callback.AppContextNotInitializedException;

import support.Checks;

import app.util.PrefsStore;

import view.ViewFinder;

import android.content.Context;

import com.pluto.plugins.logger.PlutoLog;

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
        return PrefsStore.getStringSet(store, key);
    }
}
