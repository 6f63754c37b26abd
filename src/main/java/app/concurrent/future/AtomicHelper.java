package app.concurrent.future;

/**
 * The atomic writes a TaskFuture needs on its own fields and on its waiters. Each cas method
 * sets the field to update only if it still holds expect, and says whether it did.
 */
public abstract class AtomicHelper {
    public abstract void setThread(Waiter waiter, Thread thread);

    public abstract void setNext(Waiter waiter, Waiter next);

    public abstract boolean casWaiters(TaskFuture future, Waiter expect, Waiter update);

    public abstract boolean casListeners(TaskFuture future, CompletionListener expect, CompletionListener update);

    public abstract boolean casValue(TaskFuture future, Object expect, Object update);
}
