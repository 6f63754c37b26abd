package casting;

/**
 * Casts a context element to the element type of a key, or gives null when it is not one.
 */
public interface CastFunction extends kotlin.jvm.functions.Function1 {
}
