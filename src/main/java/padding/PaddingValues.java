package padding;

/**
 * A view's padding on each side, in pixels, as it stood before window insets were added to it.
 */
public final class PaddingValues {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
