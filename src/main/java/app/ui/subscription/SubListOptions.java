package app.ui.subscription;

/**
 * What the subscription list screen gives the list adapter (NoteItemAdapter mode 3): the screen
 * itself, whose headerLayoutId is the layout of the title row.
 */
public interface SubListOptions {
}
