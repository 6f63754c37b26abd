package impl;

/**
 * Told when a session's output fails.
 */
public interface ErrorListener {
    void onError();
}
