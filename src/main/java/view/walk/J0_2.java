package view.walk;

import androidx.core.view.WindowInsetsCompat;

/**
 * The window insets in effect while an insets animation runs.
 */
public final class J0_2 {
    public final WindowInsetsCompat insets;

    public J0_2(WindowInsetsCompat insets) {
        this.insets = insets;
    }
}
