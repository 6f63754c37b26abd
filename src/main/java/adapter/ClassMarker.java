package adapter;

/**
 * Stands for the JSON tree types (objects, arrays, primitives, null) in the adapter table.
 */
public abstract class ClassMarker {
}
