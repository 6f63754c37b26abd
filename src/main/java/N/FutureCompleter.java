package N;

/**
 * Completes {@link #future} once: with a value, an exception or by cancelling it.
 */
public final class FutureCompleter {
    public TaskFuture future = new TaskFuture();

    public boolean set(Object value) {
        return future.delegate.set(value);
    }

    public boolean setException(Throwable error) {
        return future.delegate.setException(error);
    }

    public boolean setCancelled() {
        return future.delegate.cancel(true);
    }

    /** A future that resolver completes through the completer it is handed. */
    public static TaskFuture getFuture(CompleterResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        try {
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return completer.future;
    }
}
