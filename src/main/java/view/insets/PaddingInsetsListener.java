/*
 * Forwards each window insets dispatch to an InsetsApplier, together with the padding recorded at
 * construction, and returns whatever insets the applier produces. Every dispatch starts from the
 * same four stored side values.
 */
package view.insets;

import padding.PaddingValues;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {

    public final InsetsApplier applier;
    public final PaddingValues paddings;

    public PaddingInsetsListener(InsetsApplier applier, PaddingValues paddings) {
        this.applier = applier;
        this.paddings = paddings;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // the applier gets a copy, so the stored padding is never changed
        PaddingValues paddingValues = new PaddingValues();
        paddingValues.left = paddings.left;
        paddingValues.top = paddings.top;
        paddingValues.right = paddings.right;
        paddingValues.bottom = paddings.bottom;
        return applier.applyInsets(view, insets, paddingValues);
    }
}
