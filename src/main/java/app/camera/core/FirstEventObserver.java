/*
 * Observes value changes and hands each one, cast to StateUpdate, to the executor inside a
 * DispatchTask with code 21, so handling happens off the notifying thread. The flag firstEvent
 * starts true.
 */
package app.camera.core;

import androidx.lifecycle.Observer;

import e.DispatchTask;

import app.camera.RetrofitBuilder;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FirstEventObserver implements Observer {
    // 执行器
    public final Executor executor;
    public final RetrofitBuilder observer;
    public final AtomicBoolean firstEvent;

    /**
     * @param executor 执行器
     */
    public FirstEventObserver(Executor executor, RetrofitBuilder observer) {
        this.firstEvent = new AtomicBoolean(true);
        this.executor = executor;
        this.observer = observer;
    }

    @Override public final void onChanged(Object obj) {
        // A value that is not a StateUpdate throws ClassCastException here on the notifying
        // thread.
        StateUpdate lifecycleEvent = (StateUpdate) obj;
        DispatchTask runnable = new DispatchTask(this, 21, lifecycleEvent);

        executor.execute(runnable);
    }
}
