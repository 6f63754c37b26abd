/*
 * Keeps one static list of text-note handlers that callers add to and remove from; both methods
 * reject a null handler before touching the list.
 */
package app.util;

import support.Checks;

import java.util.ArrayList;

import zone.xinzhi.app.home.view.edit.ITextNoteHandler;

public final class NoteHandlerRegistry {
    public static final NoteHandlerRegistry instance = new NoteHandlerRegistry();
    public static final ArrayList handlers = new ArrayList(5);

    public static void addHandler(ITextNoteHandler handler) {
        Checks.checkNotNullParameter(handler, "handler");
        handlers.add(handler);
    }

    public static void removeHandler(ITextNoteHandler handler) {
        Checks.checkNotNullParameter(handler, "handler");
        // Removes only the first equal entry, so a handler added twice stays in the list once.
        handlers.remove(handler);
    }
}
