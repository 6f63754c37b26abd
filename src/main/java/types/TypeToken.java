package types;

/**
 * Describes the shape (name, kind, elements) of the values an adapter handles.
 */
public interface TypeToken extends kotlinx.serialization.descriptors.SerialDescriptor {
}
