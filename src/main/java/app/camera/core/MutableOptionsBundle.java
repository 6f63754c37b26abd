package app.camera.core;

import java.util.EnumMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * An options bundle that can be written to.
 */
public final class MutableOptionsBundle extends OptionsBundle {
    public MutableOptionsBundle(TreeMap<OptionKey, Map<OptionPriority, Object>> options) {
        super(options);
    }

    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle(new TreeMap<>(ID_COMPARATOR));
    }

    /** A writable copy of config. */
    public static MutableOptionsBundle from(CameraConfig config) {
        return new MutableOptionsBundle(copyOf(config));
    }

    /** Sets key's value at priority, replacing what was set at that priority. */
    public void insertOption(OptionKey key, OptionPriority priority, Object value) {
        Map<OptionPriority, Object> values = options.get(key);
        if (values == null) {
            values = new EnumMap<>(OptionPriority.class);
            options.put(key, values);
        }
        values.put(priority, value);
    }
}
