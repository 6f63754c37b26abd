/*
 * Acts as a CallbackToFutureAdapter resolver for one session update id. Attaching the completer
 * registers a SessionUpdateListener that holds the id and the completer on the CameraControl, so
 * that listener decides when the future completes. The returned string only labels the future.
 */
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

public final class SessionUpdateWaiter implements Resolver {
    public final long sessionUpdateId;
    public final CameraControl control;

    public SessionUpdateWaiter(CameraControl control, long sessionUpdateId) {
        this.control = control;
        this.sessionUpdateId = sessionUpdateId;
    }

    @Override
    public final String attachCompleter(Completer completer) {
        CameraControl this$0 = this.control;
        this$0.getClass();
        long sessionUpdateId = this.sessionUpdateId;
        this$0.addCaptureResultListener(new SessionUpdateListener(sessionUpdateId, completer));
        return "waitForSessionUpdateId:" + sessionUpdateId;
    }
}
