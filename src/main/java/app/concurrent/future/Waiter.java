package app.concurrent.future;

public final class Waiter {
    /**
     * Built with the int constructor, so its thread stays null.
     */
    public static final Waiter SENTINEL = new Waiter(0);

    public volatile Waiter next;

    public volatile Thread thread;

    // Creates a waiter without recording the current thread.
    public Waiter(int unused) {
    }

    public Waiter() {
        TaskFuture.ATOMIC_HELPER.setThread(this, Thread.currentThread());
    }
}
