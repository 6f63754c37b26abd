package util;

import impl.ClosedOutputException;
import impl.SequenceIterator;

/**
 * Feeds one child's output surface from the shared stream.
 */
public final class OutputController {
    public final Connection connection = new Connection();
    public boolean closed;

    /** Forgets the surface bound so far. */
    public void reset() {
        connection.surface = null;
        connection.callback = null;
    }

    public void ensureOpen() {
        if (closed) {
            throw new IllegalStateException("The output is closed.");
        }
    }

    public void close() {
        closed = true;
        reset();
    }

    /** The link from the shared stream to a child's surface. */
    public static final class Connection {
        public SequenceIterator surface;
        public ControllerCallback callback;

        public void bind(SequenceIterator surface, ControllerCallback callback) throws ClosedOutputException {
            if (surface.closed) {
                throw new ClosedOutputException("The surface is closed.", surface);
            }
            this.surface = surface;
            this.callback = callback;
        }
    }
}
