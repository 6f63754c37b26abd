/*
 * Wraps a Java class as a ClassContainer with no Kotlin reflection behind it. Equality and hashing
 * use only the wrapped class, so two wrappers of one class are equal.
 */
package reflect.internal;

import support.Checks;

public final class PlainClassRef implements ClassContainer {
    public final Class javaClass;

    public PlainClassRef(Class jClass) {
        Checks.checkNotNullParameter(jClass, "jClass");
        this.javaClass = jClass;
    }

    @Override
    public final Class getJavaClass() {
        return this.javaClass;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof PlainClassRef) && Checks.areEqual(this.javaClass, ((PlainClassRef) other).javaClass);
    }

    @Override
    public final int hashCode() {
        return this.javaClass.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the class, e.g. "class java.lang.String", followed by a note that Kotlin
        // reflection is not available.
        return this.javaClass.toString() + " (Kotlin reflection is not available)";
    }
}
