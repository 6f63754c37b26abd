/*
 * Holds the current UserInfo in a static cache backed by the user_info preference store, where it
 * is kept as JSON under key_user_info. getUserInfo loads and caches it lazily, and saveUserInfo
 * updates cache and store together. clearUserInfo wipes the cache, the whole user_info store and
 * the cookie store.
 */
package app.account.login;

import app.callback.AppContextNotInitializedException;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import lazy.LazyValue;
import app.network.CookieStore;
import app.util.PrefsStore;
import views.ViewFinder;

import com.pluto.plugins.logger.PlutoLog;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

import zone.xinzhi.app.account.UserInfo;
import support.Checks;

public abstract class UserSession {
    public static UserInfo cachedUserInfo;
    /**
     * Created on first getValue through UserInfoPrefsProvider, so the preference store is not
     * opened at class load.
     */
    public static final LazyValue prefsHolder = new LazyValue(UserInfoPrefsProvider.INSTANCE);

    public static void clearUserInfo() {
        cachedUserInfo = null;
        SharedPreferences sharedPreferences = (SharedPreferences) ((PrefsStore) prefsHolder.getValue()).prefs.getValue();
        // clear() removes every key in each store, not only key_user_info; apply() writes to disk
        // asynchronously.
        sharedPreferences.edit().clear().apply();
        SharedPreferences sharedPreferences2 = (SharedPreferences) CookieStore.store.prefs.getValue();
        sharedPreferences2.edit().clear().apply();
    }

    public static UserInfo getUserInfo() {
        try {
            Context appContext = ViewFinder.appContext;
            if (appContext == null) {
                throw new AppContextNotInitializedException("AppContext must be initialized before accessing the context.");
            }
            // A missing app context throws here and is only logged, so the lookup below still
            // runs.
            int flags = appContext.getApplicationInfo().flags;
        } catch (Exception e) {
            Checks.logException(PlutoLog.Companion, e);
        }
        if (cachedUserInfo == null) {
            UserInfo userInfo = null;
            String stored = ((PrefsStore) prefsHolder.getValue()).getString2("key_user_info", "");
            int length = stored.length();
            // An empty stored string, which is the default when nothing is saved, counts as no
            // user. The cache then stays null, so the next call reads preferences again.
            String str = length <= 0 ? null : stored;
            if (str != null) {
                KSerializer<UserInfo> serializer = UserInfo.Companion.serializer();
                // Decode errors propagate to the caller, and the stored value is left in place.
                // The whole input must be consumed by the decoded value.
                userInfo = Json.Default.decodeFromString(serializer, str);
            }
            cachedUserInfo = userInfo;
        }
        return cachedUserInfo;
    }

    public static void saveUserInfo(UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        // The cache is updated before encoding, so it holds the new value even if encoding or
        // storing throws.
        cachedUserInfo = userInfo;
        PrefsStore prefsStore = (PrefsStore) prefsHolder.getValue();
        KSerializer<UserInfo> serializer = UserInfo.Companion.serializer();
        String json = Json.Default.encodeToString(serializer, userInfo);
        prefsStore.putString2("key_user_info", json);
    }
}
