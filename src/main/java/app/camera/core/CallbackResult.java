package app.camera.core;

/**
 * A camera callback's result.
 */
public interface CallbackResult {
}
