/*
 * Scheduled runnable that, when its delay elapses, does no work on the scheduler thread itself but
 * posts a TimeoutRunnable carrying the surface-list future, completer and timeout length to the
 * given executor.
 */
package app.camera;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import N.FutureCompleter;
import app.camera.core.TimeoutRunnable;

/**
 * Fired by the scheduler when the surface list took too long: the check runs on executor.
 */
public final class SurfaceListTimeout implements Runnable {
    public final Executor executor;
    public final ListenableFuture surfaceList;
    public final FutureCompleter completer;
    public final long timeoutMillis;

    public SurfaceListTimeout(Executor executor, ListenableFuture surfaceList, FutureCompleter completer, long timeoutMillis) {
        this.executor = executor;
        this.surfaceList = surfaceList;
        this.completer = completer;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run() {
        // The timeout check runs on executor, so the scheduler thread only triggers it.
        executor.execute(new TimeoutRunnable(surfaceList, completer, timeoutMillis));
    }
}
