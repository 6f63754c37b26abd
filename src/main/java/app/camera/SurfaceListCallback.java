/*
 * Receives the list of surfaces a future produced, copies it, optionally drops null entries,
 * completes the completer with it and cancels the pending timeout.
 */
package app.camera;

import androidx.camera.core.impl.utils.futures.FutureCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import N.FutureCompleter;

/**
 * Hands the resolved surfaces to the completer (leaving out unresolved ones when asked) and stops
 * the timeout; a failure gives an empty list.
 */
public final class SurfaceListCallback implements FutureCallback<List> {
    public final boolean removeNullSurfaces;
    public final FutureCompleter completer;
    public final ScheduledFuture timeout;

    public SurfaceListCallback(boolean removeNullSurfaces, FutureCompleter completer, ScheduledFuture timeout) {
        this.removeNullSurfaces = removeNullSurfaces;
        this.completer = completer;
        this.timeout = timeout;
    }

    @Override
    public void onSuccess(List result) {
        // The copy keeps null removal from touching the list the future produced.
        List surfaces = new ArrayList(result);
        if (removeNullSurfaces) {
            // Removes every null entry, for example [a, null, b, null] becomes [a, b].
            surfaces.removeAll(Collections.singleton(null));
        }
        completer.set(surfaces);
        // Cancelling once a result is set stops the scheduled timeout from firing afterwards.
        timeout.cancel(true);
    }

    @Override
    public void onFailure(Throwable t) {
        // A failure still completes, with an empty read-only list instead of an error.
        completer.set(Collections.unmodifiableList(Collections.emptyList()));
        timeout.cancel(true);
    }
}
