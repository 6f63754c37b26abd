package app.ui.base;

/**
 * The screen that shows the font list while it is open (the reader settings sheet): told to
 * redraw the list when the fonts on disk change.
 */
public interface FontSelectionListener {
    void refreshFontList();
}
