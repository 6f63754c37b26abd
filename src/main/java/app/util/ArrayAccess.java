package app.util;

/**
 * Bounds-safe array reads.
 */
public final class ArrayAccess {
    private ArrayAccess() {
    }

    /** array[index], or null when index is outside the array. */
    public static Object getOrNull(int index, Object[] array) {
        return index >= 0 && index < array.length ? array[index] : null;
    }
}
