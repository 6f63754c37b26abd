/*
 * Holds one NoteApi, created on the first access to serviceLazy.
 */
package app.note.detail;

import lazy.LazyValue;

public abstract class NoteServices {
    public static final LazyValue serviceLazy = new LazyValue(NoteServiceProvider.INSTANCE);
}
