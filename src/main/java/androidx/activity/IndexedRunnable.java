package androidx.activity;

import java.util.concurrent.Future;

/**
 * A small task chosen by kind; kind 14 cancels the future it holds (the surface list of a
 * cancelled capture session).
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Future) target).cancel(true);
    }
}
