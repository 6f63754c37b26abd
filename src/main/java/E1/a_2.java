package E1;

/**
 * Linear interpolation for animations.
 */
public final class a_2 {
    private a_2() {
    }

    /** The value fraction of the way from start to end, rounded; 0 gives start, 1 gives end. */
    public static int c(int start, float fraction, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
