package impl;

/**
 * The surface was closed before it could be used.
 */
public final class ClosedOutputException extends Exception {
    public final SequenceIterator surface;

    public ClosedOutputException(String message, SequenceIterator surface) {
        super(message);
        this.surface = surface;
    }
}
