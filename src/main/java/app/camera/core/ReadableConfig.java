/*
 * Lets a type act as a CameraConfig by supplying only getConfig: every query forwards to that
 * config, so the implementer keeps no options itself. getConfig is called afresh on each query, so
 * changing what it returns changes all later answers.
 */
package app.camera.core;

import app.camera.ConfigListener;

import java.util.Set;

/**
 * A config that reads everything from the config {@link #getConfig()} returns.
 */
public interface ReadableConfig extends CameraConfig {
    CameraConfig getConfig();

    @Override
    default void addListener(ConfigListener listener) {
        getConfig().addListener(listener);
    }

    @Override
    default boolean containsOption(OptionKey key) {
        return getConfig().containsOption(key);
    }

    @Override
    default Object insertOption(OptionKey key, OptionPriority priority) {
        // Reads the value stored at exactly priority, with the same missing-option behaviour as
        // the wrapped config.
        return getConfig().insertOption(key, priority);
    }

    @Override
    default Set listOptions() {
        return getConfig().listOptions();
    }

    @Override
    default Set listPriorities(OptionKey key) {
        return getConfig().listPriorities(key);
    }

    @Override
    default OptionPriority getPriority(OptionKey key) {
        return getConfig().getPriority(key);
    }

    @Override
    default Object retrieveOption(OptionKey key, Object valueIfMissing) {
        return getConfig().retrieveOption(key, valueIfMissing);
    }

    @Override
    default Object retrieveValue(OptionKey key) {
        return getConfig().retrieveValue(key);
    }
}
