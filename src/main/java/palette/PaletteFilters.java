package palette;

/**
 * The default filter drops near-black, near-white and the skin-tone band next to the red line.
 */
public final class PaletteFilters {
    public static final Filter DEFAULT = (rgb, hsl) -> {
        boolean black = hsl[2] <= 0.05f;
        boolean white = hsl[2] >= 0.95f;
        boolean nearRedLine = hsl[0] >= 10f && hsl[0] <= 37f && hsl[1] <= 0.82f;
        return !black && !white && !nearRedLine;
    };

    private PaletteFilters() {
    }
}
