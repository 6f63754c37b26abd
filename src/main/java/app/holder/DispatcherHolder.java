package app.holder;

import app.content.ui.ServiceLookup;
import lazy.LazyValue;

/**
 * Shared services of the content lists: the tag service used for per-item tag updates.
 */
public final class DispatcherHolder {
    public static final DispatcherHolder INSTANCE = new DispatcherHolder();
    /** The app.note.api.TagApi, created on first use. */
    public static final LazyValue tagApiLazy = new LazyValue(ServiceLookup.noteService);

    private DispatcherHolder() {
    }
}
