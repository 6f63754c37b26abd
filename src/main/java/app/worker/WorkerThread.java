/*
 * A Thread that, once started, calls the given no-argument Kotlin function on its own thread.
 */
package app.worker;

import kotlin.jvm.functions.Function0;

public final class WorkerThread extends Thread {

    public final Function0 action;

    public WorkerThread(Function0 action) {
        super();
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
