package app.util;

import lazy.LazyValue;

import support.Checks;

import android.content.SharedPreferences;

import androidx.lifecycle.Q_2;

import java.util.Collections;
import java.util.Set;

/**
 * Wraps SharedPreferences. The file is opened lazily, on the first read or write.
 */
public final class PrefsStore {
    public final LazyValue prefs;

    public PrefsStore(String fileName) {
        Checks.checkNotNullParameter(fileName, "fileName");
        // Lazily yields the SharedPreferences read and written below
        this.prefs = new LazyValue(new Q_2(fileName, 26));
    }

    /**
     * Uses the file name "nl_sp".
     */
    public PrefsStore() {
        this("nl_sp");
    }

    /**
     * Static variant that takes the store as a parameter. A missing key or a null stored set gives
     * an empty set.
     */
    public static Set<String> getStringSet2(PrefsStore store, String key) {
        Set<String> defaultSet = Collections.emptySet();
        store.getClass();
        Set<String> result = ((SharedPreferences) store.prefs.getValue()).getStringSet(key, defaultSet);
        return result != null ? result : defaultSet;
    }

    /**
     * def is checked non-null and replaces a missing or null value.
     */
    public final String getString2(String key, String def) {
        Checks.checkNotNullParameter(def, "defaultValue");
        String result = ((SharedPreferences) this.prefs.getValue()).getString(key, def);
        return result != null ? result : def;
    }

    /**
     * apply updates memory at once and writes to disk in the background.
     */
    public final void putString2(String key, String value) {
        Checks.checkNotNullParameter(value, "value");
        ((SharedPreferences) this.prefs.getValue()).edit().putString(key, value).apply();
    }
}
