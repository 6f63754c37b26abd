package app.worker;

import function.Action0;

/**
 * Thread whose whole body is the action given at construction; it runs once per start.
 */
public final class WorkerThread extends Thread {

    public final Action0 action;

    public WorkerThread(Action0 action) {
        super();
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
