/*
 * Holds one process-wide, insertion-ordered LinkedHashMap in a static field.
 */
package app.registry;

import java.util.LinkedHashMap;

public abstract class MapRegistry {
    public static final LinkedHashMap CACHE = new LinkedHashMap();
}
