package collections;

import java.util.Map;

/** Map helpers over Kotlin pairs. */
public final class MapUtils {
    private MapUtils() {
    }

    /** A map from each pair's first to its second, in order; a later key replaces an earlier one. */
    public static Map toMap(Iterable<? extends kotlin.Pair> pairs) {
        return kotlin.collections.MapsKt.toMap((Iterable) pairs);
    }
}
