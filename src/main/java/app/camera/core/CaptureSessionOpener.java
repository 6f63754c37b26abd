/*
 * Resolves a future completer by gathering the futures of a list of surfaces. attachCompleter
 * builds a combined ListFuture over a snapshot of the list. It schedules a SurfaceListTimeout to
 * run after timeoutMs (5000 ms) on the scheduler and hooks an IndexedRunnable to the completer's
 * future. It then registers a SurfaceListCallback on the combined future, which receives the
 * completer and the scheduled timeout handle. The executor runs both the listener and the
 * callback.
 */
package app.camera.core;

import app.camera.SurfaceListTimeout;
import app.camera.SurfaceListCallback;

import N.CompleterResolver;
import N.FutureCompleter;
import N.TaskFuture;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import z.FuturesUtil;
import z.ListFuture;

import androidx.activity.IndexedRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class CaptureSessionOpener implements CompleterResolver {
    public final long timeoutMs;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;
    public final boolean closeOnFailure;
    public final List surfaces;
    
    public CaptureSessionOpener(ArrayList surfaces, ScheduledExecutorService scheduler, Executor executor) {
        this.surfaces = surfaces;
        this.scheduler = scheduler;
        this.executor = executor;
        this.timeoutMs = 5000L;
        this.closeOnFailure = false;
    }

    @Override public final String attachCompleter(FutureCompleter completer) {
        // Copies the surfaces so later edits to the field do not change the set being awaited.
        final ListFuture surfaceList = new ListFuture(new ArrayList(this.surfaces), false, CameraXExecutors.directExecutor());

        final Executor executor = this.executor;

        final SurfaceListTimeout runnable = new SurfaceListTimeout(executor, surfaceList, completer, this.timeoutMs);
        final TimeUnit millis = TimeUnit.MILLISECONDS;
        final long timeoutMs = this.timeoutMs;
        final ScheduledFuture<?> scheduled = this.scheduler.schedule(runnable, timeoutMs, millis);

        final IndexedRunnable listener = new IndexedRunnable(surfaceList, 14);
        final TaskFuture task = completer.future;
        // The completer may carry no future, and in that case no listener is attached.
        if (task != null) {
            task.addListener(listener, executor);
        }

        // closeOnFailure is always false here, since the constructor fixes it.
        final SurfaceListCallback completetionListener = new SurfaceListCallback(this.closeOnFailure, completer, scheduled);
        FuturesUtil.addCallback(surfaceList, completetionListener, executor);

        // The returned string is only a tag that describes this completer.
        return "surfaceList";
    }
}
