package impl;

/**
 * A surface a child use case streams into, provided once the camera is ready.
 */
public class SequenceIterator extends app.camera.core.SequenceIterator {
    public boolean closed;
}
