package core;

/**
 * Told of the state changes of the camera owner holds; kind tells which owner.
 */
public final class StateCallback {
    public final Object owner;
    public final int kind;

    public StateCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
