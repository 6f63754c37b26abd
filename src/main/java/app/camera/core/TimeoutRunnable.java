/*
 * Timeout task that fails a completer with a TimeoutException naming the limit, then cancels the
 * future, but only if the watched future has not finished by the time it runs.
 */
package app.camera.core;

import N.FutureCompleter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.TimeoutException;

public final class TimeoutRunnable implements Runnable {
    public final ListenableFuture future;
    public final FutureCompleter completer;
    public final long timeoutMillis;

    @Override
    public final void run() {
        final ListenableFuture future = this.future;
        // If the future already completed, running late does nothing.
        if (!future.isDone()) {
            final TimeoutException e = new TimeoutException("Cannot complete surfaceList within " + this.timeoutMillis);
            this.completer.setException(e);
            // Cancels with interruption allowed, so running work behind the future may be
            // interrupted.
            future.cancel(true);
        }
    }

    public TimeoutRunnable(final ListenableFuture future, final FutureCompleter completer, final long timeoutMillis) {
        this.future = future;
        this.completer = completer;
        this.timeoutMillis = timeoutMillis;
    }
}
