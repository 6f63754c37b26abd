package view.insets;

import padding.PaddingValues;

import android.view.View;

import viewcompat.WindowInsetsWrapper;

/**
 * The padding comes as a per-call copy from PaddingInsetsListener, so changes stay local.
 */
public interface InsetsApplier {
    WindowInsetsWrapper applyInsets(View view, WindowInsetsWrapper insets, PaddingValues paddings);
}
