/*
 * Implements the AtomicHelper operations by locking on the future itself. Each compare-and-set
 * locks the TaskFuture, compares the field to the expected value by reference identity, and writes
 * only on a match. The two Waiter setters are plain writes to that class's volatile fields.
 */
package app.concurrent.future;

public final class SynchronizedAtomicHelper extends AtomicHelper {
    @Override
    public void setNext(Waiter waiter, Waiter next) {
        waiter.next = next;
    }

    @Override
    public void setThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public boolean casListeners(TaskFuture future, CompletionListener expect, CompletionListener update) {
        // The check and the write are atomic only against other code that locks this same future.
        synchronized (future) {
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override
    public boolean casValue(TaskFuture future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override
    public boolean casWaiters(TaskFuture future, Waiter expect, Waiter update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }
}
