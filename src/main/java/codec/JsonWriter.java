package codec;

/**
 * The encoder a {@link core.error.WriteAdapter} writes one value to.
 */
public interface JsonWriter extends kotlinx.serialization.encoding.Encoder {
}
