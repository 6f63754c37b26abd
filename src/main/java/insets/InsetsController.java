package insets;

/**
 * Sets how a window draws its system bars. Light bars get dark icons, for a light background
 * behind them. InsetsControllerApi30 does it through the platform's insets controller,
 * InsetsControllerLegacy through the window's decor view on older releases.
 */
public abstract class InsetsController {
    public abstract void setLightStatusBars(boolean light);

    public abstract void setLightNavigationBars(boolean light);
}
