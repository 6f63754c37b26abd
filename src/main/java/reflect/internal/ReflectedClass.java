/*
 * Holds one Java class that must not be null. It returns that class directly and gets its simple
 * and qualified names from the class object that kotlin.jvm.internal.Reflection supplies. Its
 * string form is the Java class's string plus a note that full Kotlin reflection is absent.
 */
package reflect.internal;

/**
 * Reference to a class, naming it the way Kotlin does (e.g. "String" for java.lang.String).
 * Equal when the wrapped classes are.
 */
public final class ReflectedClass implements ClassContainer {
    public final Class jClass;

    public ReflectedClass(Class jClass) {
        // This check fails at construction, before equals or hashCode can dereference a null
        // jClass.
        support.Checks.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public Class getJavaClass() {
        return jClass;
    }

    public String getSimpleName() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(jClass).getSimpleName();
    }

    public String getQualifiedName() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(jClass).getQualifiedName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReflectedClass && jClass.equals(((ReflectedClass) other).jClass);
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        return jClass.toString() + " (Kotlin reflection is not available)";
    }
}
