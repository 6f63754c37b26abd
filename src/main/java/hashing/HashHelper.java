package hashing;

/**
 * Steps of a data class's hashCode.
 */
public final class HashHelper {
    private HashHelper() {
    }

    /** (hash + the hash of value, 0 for null) * multiplier. */
    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
