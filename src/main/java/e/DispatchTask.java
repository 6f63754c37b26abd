package e;

import androidx.camera.view.PreviewView.StreamState;

import app.camera.core.FirstEventObserver;
import app.camera.core.StateUpdate;

/**
 * Work posted to an executor; kind 21 hands an observed stream state to the preview observer while
 * the observer is still active.
 */
public final class DispatchTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public DispatchTask(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        FirstEventObserver observer = (FirstEventObserver) owner;
        if (!observer.firstEvent.get()) {
            return;
        }
        StateUpdate update = (StateUpdate) arg;
        if (update.completedSuccessfully() && update.value instanceof StreamState) {
            observer.observer.updateStreamState((StreamState) update.value);
        }
    }
}
