package app.camera;

import app.camera.core.OptionKey;

/**
 * Visits the options of a camera config; returning false stops the visit.
 */
public interface ConfigListener {
    boolean onOption(OptionKey option);
}
