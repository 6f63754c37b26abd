package app.camera.core;

import N.FutureCompleter;

/**
 * A surface that is provided later; the completers are told when it is closed and when it is
 * no longer used.
 */
public class SequenceIterator {
    public final Object lock = new Object();
    public FutureCompleter closeCompleter;
    public FutureCompleter terminationCompleter;
}
