/*
 * Registers a future completer on a SequenceIterator. kind 0 stores it as terminationCompleter,
 * and any other kind stores it as closeCompleter. The assignment is made under the iterator's
 * lock. The returned tag names the slot and includes the iterator's string form.
 */
package app.camera.core;

import N.CompleterResolver;
import N.FutureCompleter;

public final class SurfaceCompleter implements CompleterResolver {
    public final SequenceIterator surface;
    public final int kind;

    public SurfaceCompleter(final SequenceIterator surface, final int kind) {
        this.kind = kind;
        this.surface = surface;
    }

    @Override public final String attachCompleter(final FutureCompleter completer) {
        String s;
        switch (this.kind) {
            default: {
                final SequenceIterator surface = this.surface;
                // Writing under the same lock other code holds keeps the handoff of the completer
                // consistent for readers of that field.
                synchronized (surface.lock) {
                    surface.closeCompleter = completer;
                }
                s = "DeferrableSurface-close";
                return s + "(" + surface + ")";
            }
            case 0: {
                final SequenceIterator surface2 = this.surface;
                synchronized (surface2.lock) {
                    surface2.terminationCompleter = completer;
                }
                s = "DeferrableSurface-termination";
                return s + "(" + surface2 + ")";
            }
        }
    }
}
