/*
 * Implements the AtomicHelper operations with field updaters supplied by the caller, one for each
 * reference field: Waiter's thread and next, and TaskFuture's waiters, listeners and value. The
 * setters use lazySet. Each compare-and-set loops until it succeeds or finds a different value in
 * the field.
 */
package app.concurrent.future;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class UpdaterAtomicHelper extends AtomicHelper {
    /**
     * The updaters are raw-typed, so nothing here checks that an updater matches the holder class
     * or value type passed to it.
     */
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;

    /**
     * The arguments come in thread, next, waiters, listeners, value order, which differs from the
     * field order above; passing them out of order makes a setter or CAS act on another field.
     */
    public UpdaterAtomicHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public void setNext(Waiter waiter, Waiter next) {
        // lazySet is an ordered write that other threads may see slightly later than they would
        // see a volatile store.
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public void setThread(Waiter waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public boolean casListeners(TaskFuture future, CompletionListener expect, CompletionListener update) {
        // retries only while the field still holds the expected value
        do {
            if (this.listenersUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (this.listenersUpdater.get(future) == expect);
        return false;
    }

    @Override
    public boolean casValue(TaskFuture future, Object expect, Object update) {
        do {
            // For example, with expect null and the field still null, the swap succeeds and true
            // is returned; if another thread has already stored a value, get no longer returns
            // null and the loop ends with false.
            if (this.valueUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (this.valueUpdater.get(future) == expect);
        return false;
    }

    @Override
    public boolean casWaiters(TaskFuture future, Waiter expect, Waiter update) {
        do {
            if (this.waitersUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (this.waitersUpdater.get(future) == expect);
        return false;
    }
}
