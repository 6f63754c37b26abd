package reflect.internal;

/**
 * Something declared in, or standing for, one Java class.
 */
public interface ClassContainer {
    Class getJavaClass();
}
