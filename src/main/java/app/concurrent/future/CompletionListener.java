package app.concurrent.future;

import java.util.concurrent.Executor;

/**
 * One listener of a {@link TaskFuture}: the task and the executor it runs on, linked to the next.
 */
public final class CompletionListener {
    /** Marks the list as consumed once the future is done. */
    public static final CompletionListener TOMBSTONE = new CompletionListener(null, null);

    public final Runnable task;
    public final Executor executor;
    public CompletionListener next;

    public CompletionListener(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
