package insets;

import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Bar appearance before API 30, through the flags of the window's decor view. A release too old
 * for light bars leaves them as they are.
 */
public final class InsetsControllerLegacy extends InsetsController {
    public final WindowInsetsControllerCompat compat;
    /**
     * The soft keyboard of the same window.
     */
    public final SoftwareKeyboardControllerCompat keyboard;

    public InsetsControllerLegacy(Window window, SoftwareKeyboardControllerCompat keyboard) {
        this.compat = new WindowInsetsControllerCompat(window, window.getDecorView());
        this.keyboard = keyboard;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        compat.setAppearanceLightStatusBars(light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        compat.setAppearanceLightNavigationBars(light);
    }
}
