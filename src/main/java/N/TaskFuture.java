/*
 * Presents a ResolvableFuture as a ListenableFuture by forwarding every method to delegate.
 * Whatever FutureCompleter sets, fails or cancels on delegate is what get, isDone and the
 * listeners see. A cancel made here and one made through the completer act on the same delegate,
 * and only the first completion of any kind takes effect.
 */
package N;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The future a {@link FutureCompleter} completes.
 */
public final class TaskFuture implements ListenableFuture<Object> {
    public final ResolvableFuture<Object> delegate = ResolvableFuture.create();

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
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
