package app.camera.core;

import android.util.ArrayMap;

/**
 * Tags attached to a capture request, by name.
 */
public class OptionsMap {
    public final ArrayMap tagMap;

    public OptionsMap(ArrayMap tagMap) {
        this.tagMap = tagMap;
    }

    public Object getTag(String key) {
        return tagMap.get(key);
    }
}
