/*
 * Callback that receives a result together with the source that produced it.
 */
package app.camera.core;

public interface ResultCallback {
    void accept(CallbackSource param1, CallbackResult param2);
}
