package app.account.login;

import app.callback.AppContextNotInitializedException;

import app.runtime.ArrayQueue;
import app.runtime.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import app.helper.ViewUtils;
import app.lazy.LazyValue;
import app.network.CookieStore;
import app.ui.base.BaseActivity;
import app.util.PrefsStore;
import app.view.ViewFinder;

import com.pluto.plugins.logger.PlutoLog;

import core.error.WriteAdapter;

import core.json.CharArrayPool;
import core.json.CharArrayPools;
import core.json.JsonStringBuilder;
import core.json.StreamingDecoder;
import core.json.StringLexer;

import zone.xinzhi.app.account.UserInfo;

/**
 * Holds the logged-in UserInfo in memory and persists it as JSON under key_user_info.
 */
public abstract class UserSession {
    public static UserInfo cachedUserInfo;
    public static final LazyValue prefsHolder = new LazyValue(UserInfoPrefsProvider.INSTANCE);

    /**
     * Logout drops the cache and clears both the user prefs and the cookie store. apply() writes
     * asynchronously.
     */
    public static void clearUserInfo() {
        cachedUserInfo = null;
        SharedPreferences sharedPreferences = (SharedPreferences) ((PrefsStore) prefsHolder.getValue()).prefs.getValue();
        sharedPreferences.edit().clear().apply();
        SharedPreferences sharedPreferences2 = (SharedPreferences) CookieStore.store.prefs.getValue();
        sharedPreferences2.edit().clear().apply();
    }

    public static UserInfo getUserInfo() {
        // A missing application context is only logged and does not stop the read.
        try {
            Context appContext = ViewFinder.appContext;
            if (appContext == null) {
                throw new AppContextNotInitializedException("AppContext must be initialized before accessing the context.");
            }
            int flags = appContext.getApplicationInfo().flags;
        } catch (Exception e) {
            Intrinsics.logException(PlutoLog.Companion, e);
        }
        // Prefs are read only while nothing is cached. An empty stored string leaves the cache
        // null, so the next call reads prefs again.
        if (cachedUserInfo == null) {
            UserInfo userInfo = null;
            String stored = ((PrefsStore) prefsHolder.getValue()).getString("key_user_info", "");
            int length = stored.length();
            String str = length <= 0 ? null : stored;
            if (str != null) {
                BaseActivity baseActivity = BaseActivity.DEFAULT;
                WriteAdapter serializer = UserInfo.Companion.serializer();
                baseActivity.getClass();
                Intrinsics.checkNotNullParameter(serializer, "deserializer");
                StringLexer lexer = new StringLexer(str);
                // Decode errors propagate to the caller, and the stored value is left in place.
                Object decoded = new StreamingDecoder(baseActivity, 1, lexer, serializer.getDescriptor(), null).decodeSerializableValue(serializer);
                // The whole input must be consumed by the decoded value.
                if (lexer.consumeNextToken() == 10) {
                    userInfo = (UserInfo) decoded;
                } else {
                    StringLexer.fail(lexer, "Expected EOF after parsing, but had " + lexer.source.charAt(lexer.position - 1) + " instead", 0, null, 6);
                    throw null;
                }
            }
            cachedUserInfo = userInfo;
        }
        return cachedUserInfo;
    }

    /**
     * The cache is set before encoding, so it holds the new value even if encoding throws.
     */
    public static void saveUserInfo(UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        cachedUserInfo = userInfo;
        PrefsStore prefsStore = (PrefsStore) prefsHolder.getValue();
        BaseActivity baseActivity = BaseActivity.DEFAULT;
        WriteAdapter serializer = UserInfo.Companion.serializer();
        baseActivity.getClass();
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        JsonStringBuilder builder = new JsonStringBuilder();
        CharArrayPool pool = CharArrayPools.POOL;
        char[] buffer;
        // Reuse a pooled buffer when one is free.
        synchronized (pool) {
            ArrayQueue arrays = pool.arrays;
            boolean empty = arrays.isEmpty();
            buffer = null;
            char[] pooled = (char[]) (empty ? null : arrays.poll());
            if (pooled != null) {
                // The pool tracks the total chars it holds, so taking an array subtracts its
                // length.
                pool.totalChars -= pooled.length;
                buffer = pooled;
            }
        }
        // Without a free pooled array, the builder starts with 128 chars.
        builder.array = buffer == null ? new char[128] : buffer;
        String json;
        try {
            ViewUtils.encodeToWriter(baseActivity, builder, serializer, userInfo);
            json = builder.toString();
        } finally {
            // Runs even when encoding throws.
            builder.release();
        }
        // Written only after a successful encode.
        prefsStore.putString("key_user_info", json);
    }
}
