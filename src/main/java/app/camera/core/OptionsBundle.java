/*
 * Stores camera options as a map from key to a per-priority value map, sorted by key id, and
 * answers the CameraConfig queries from it. Reading a plain value goes retrieveValue, then
 * getPriority for the strongest priority present, then insertOption for the value at that
 * priority; retrieveOption adds a fallback for absent keys. copyOf builds a fresh map from any
 * CameraConfig through that same interface, and both from and the writable subclass rely on it.
 */
package app.camera.core;

import app.camera.ConfigListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A read-only set of camera options, each value kept per priority; the strongest priority set is
 * the option's value.
 */
public class OptionsBundle implements CameraConfig {
    /**
     * Orders keys by id, matching OptionKey.equals, so a lookup finds a key by its id alone and
     * listings follow id order.
     */
    public static final Comparator<OptionKey> ID_COMPARATOR = (a, b) -> a.id.compareTo(b.id);
    public static final OptionsBundle EMPTY = new OptionsBundle(new TreeMap<>(ID_COMPARATOR));

    public final TreeMap<OptionKey, Map<OptionPriority, Object>> options;

    public OptionsBundle(TreeMap<OptionKey, Map<OptionPriority, Object>> options) {
        this.options = options;
    }

    /** A read-only copy of config (the same object when it already is a plain bundle). */
    public static OptionsBundle from(CameraConfig config) {
        // Exact class check: a subclass such as MutableOptionsBundle is copied, not returned as
        // is.
        if (config.getClass() == OptionsBundle.class) {
            return (OptionsBundle) config;
        }
        return new OptionsBundle(copyOf(config));
    }

    static TreeMap<OptionKey, Map<OptionPriority, Object>> copyOf(CameraConfig config) {
        TreeMap<OptionKey, Map<OptionPriority, Object>> copy = new TreeMap<>(ID_COMPARATOR);
        // New maps are built per key, but the stored values themselves are shared with config.
        for (OptionKey key : (Set<OptionKey>) config.listOptions()) {
            Map<OptionPriority, Object> values = new EnumMap<>(OptionPriority.class);
            for (OptionPriority priority : (Set<OptionPriority>) config.listPriorities(key)) {
                values.put(priority, config.insertOption(key, priority));
            }
            copy.put(key, values);
        }
        return copy;
    }

    @Override
    public void addListener(ConfigListener listener) {
        for (OptionKey key : options.keySet()) {
            // Stops at the first false; with keys a, b, c a listener returning false on b never
            // sees c.
            if (!listener.onOption(key)) {
                break;
            }
        }
    }

    @Override
    public boolean containsOption(OptionKey key) {
        return options.containsKey(key);
    }

    /** The value set for key at exactly priority. */
    @Override
    public Object insertOption(OptionKey key, OptionPriority priority) {
        Map<OptionPriority, Object> values = options.get(key);
        // Throws rather than returning null, so a null stored at a priority is told apart from an
        // absent one.
        if (values == null || !values.containsKey(priority)) {
            throw new IllegalArgumentException("Option does not exist: " + key + " with priority=" + priority);
        }
        return values.get(priority);
    }

    @Override
    public Set listOptions() {
        return Collections.unmodifiableSet(options.keySet());
    }

    @Override
    public Set listPriorities(OptionKey key) {
        Map<OptionPriority, Object> values = options.get(key);
        return values == null ? Collections.emptySet() : Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public OptionPriority getPriority(OptionKey key) {
        Map<OptionPriority, Object> values = options.get(key);
        if (values == null || values.isEmpty()) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        // EnumMap keeps declaration order, strongest first.
        return values.keySet().iterator().next();
    }

    @Override
    public Object retrieveOption(OptionKey key, Object valueIfMissing) {
        // An absent key gives valueIfMissing; a present key whose strongest value is null still
        // returns null.
        return containsOption(key) ? retrieveValue(key) : valueIfMissing;
    }

    @Override
    public Object retrieveValue(OptionKey key) {
        // A key set at OPTIONAL and REQUIRED resolves to REQUIRED, the earlier enum constant, and
        // returns the value stored there.
        return insertOption(key, getPriority(key));
    }
}
