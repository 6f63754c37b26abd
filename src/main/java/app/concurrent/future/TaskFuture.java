package app.concurrent.future;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The state a resolvable future keeps: its value once set, the listeners to run on completion
 * and the threads waiting for it. {@link #ATOMIC_HELPER} makes the compare-and-set writes.
 */
public abstract class TaskFuture {
    public static final AtomicHelper ATOMIC_HELPER;

    static {
        AtomicHelper helper;
        try {
            helper = new UpdaterAtomicHelper(
                    AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "thread"),
                    AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "next"),
                    AtomicReferenceFieldUpdater.newUpdater(TaskFuture.class, Waiter.class, "waiters"),
                    AtomicReferenceFieldUpdater.newUpdater(TaskFuture.class, CompletionListener.class, "listeners"),
                    AtomicReferenceFieldUpdater.newUpdater(TaskFuture.class, Object.class, "value"));
        } catch (Throwable unavailable) {
            // Field updaters can fail on some runtimes; the monitor-based helper always works.
            helper = new SynchronizedAtomicHelper();
        }
        ATOMIC_HELPER = helper;
    }

    public volatile Object value;
    public volatile CompletionListener listeners;
    public volatile Waiter waiters;
}
