package codec;

/**
 * The decoder a {@link core.error.ReadAdapter} reads one value from.
 */
public interface JsonReader extends kotlinx.serialization.encoding.Decoder {
}
