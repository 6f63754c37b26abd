package adapter;

import com.google.gson.TypeAdapter;

/**
 * Converts one Java type to and from JSON.
 */
public abstract class Adapter extends TypeAdapter<Object> {
    /** This adapter with JSON null read and written as Java null. */
    public abstract Adapter wrapped();
}
