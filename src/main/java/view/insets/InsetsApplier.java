/*
 * Callback that applies window insets to a view, given a padding snapshot, and returns the
 * resulting insets.
 */
package view.insets;

import padding.PaddingValues;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface InsetsApplier {
    WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets, PaddingValues paddings);
}
