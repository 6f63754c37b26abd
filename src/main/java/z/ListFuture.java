/*
 * Wraps one combined future built from the given futures and forwards every ListenableFuture call
 * to it. Listeners, cancellation and get therefore behave exactly as that combined future does,
 * and the result list keeps the order in which the futures were passed.
 */
package z;

import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The list of the results of several futures. With allMustSucceed false a failed future gives
 * null in its place instead of failing the list.
 */
public final class ListFuture implements ListenableFuture<List> {
    public final ListenableFuture delegate;

    public ListFuture(List futures, boolean allMustSucceed, Executor executor) {
        // allAsList fails as soon as any input fails or is cancelled. successfulAsList waits for
        // all inputs and puts null for each input that failed or was cancelled.
        this.delegate = allMustSucceed ? Futures.allAsList(futures) : Futures.successfulAsList(futures);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public List get() throws InterruptedException, ExecutionException {
        // Blocks until the combined future completes. When allMustSucceed is true and an input has
        // failed, this throws ExecutionException carrying that failure.
        return (List) delegate.get();
    }

    @Override
    public List get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return (List) delegate.get(timeout, unit);
    }
}
