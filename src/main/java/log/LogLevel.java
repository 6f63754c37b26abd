package log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.network.CookieStore;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import text.StringUtils;

/**
 * The main client's cookie jar (kind 1, the only kind): cookies the server sets are kept in
 * CookieStore ("cookie-sp") as "name=value" strings, filed by the host's last two parts, and sent
 * back on every request to a host filed under the same key. This keeps the session cookie set at
 * login across restarts, until UserSession.clearUserInfo() clears the store.
 */
public final class LogLevel implements CookieJar {
    public final int kind;

    public LogLevel(int kind) {
        this.kind = kind;
    }

    private static String keyOf(HttpUrl url) {
        return CookieStore.keyOf(StringUtils.split(url.host(), "."));
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        String key = keyOf(url);
        // name -> "name=value"; a newer cookie of the same name replaces the kept one, and an
        // expired one (the server deleting it) removes it.
        Map<String, String> kept = new LinkedHashMap<>();
        for (Object stored : CookieStore.getCookies(key)) {
            String pair = (String) stored;
            int eq = pair.indexOf('=');
            kept.put(eq < 0 ? pair : pair.substring(0, eq), pair);
        }
        long now = System.currentTimeMillis();
        for (Cookie cookie : cookies) {
            if (cookie.expiresAt() <= now) {
                kept.remove(cookie.name());
            } else {
                kept.put(cookie.name(), cookie.name() + "=" + cookie.value());
            }
        }
        CookieStore.putCookies(key, new LinkedHashSet<>(kept.values()));
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Set stored = CookieStore.getCookies(keyOf(url));
        for (Object pair : stored) {
            Cookie cookie = Cookie.parse(url, (String) pair);
            if (cookie != null) {
                result.add(cookie);
            }
        }
        return result;
    }
}
