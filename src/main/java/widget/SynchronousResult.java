package widget;

/**
 * A contract's result known without launching anything (e.g. every permission already granted).
 */
public final class SynchronousResult {
    public final Object value;

    public SynchronousResult(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
