package app.camera.core;

/**
 * One update of an observed camera state: its new value, or the error that replaced it.
 */
public final class StateUpdate {
    public final Object value;
    public final Throwable error;

    public StateUpdate(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public boolean completedSuccessfully() {
        return error == null;
    }
}
