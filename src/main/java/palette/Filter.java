package palette;

/**
 * Decides whether a colour may become a swatch.
 */
public interface Filter {
    boolean isAllowed(int rgb, float[] hsl);
}
