package reflect.internal;

/**
 * Holds one ReflectionFactory, chosen once at class load. Each createClassRef call wraps the class
 * in a new ReflectedClass.
 */
public abstract class Reflection {
    // Uses the full reflection implementation when it is on the classpath, else the basic factory.
    static {
        ReflectionFactory reflectionFactory = null;
        try {
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException unused) {
        }
        // Any of the caught failures leaves this null, so the basic factory is used.
        if (reflectionFactory == null) {
            reflectionFactory = new ReflectionFactory();
        }
        factory = reflectionFactory;
    }

    public static final ReflectionFactory factory;

    /** The Kotlin class of type (what view-model factories and simple names are read from). */
    public static kotlin.reflect.KClass getOrCreateKotlinClass(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }

    public static ReflectedClass createClassRef(Class type) {
        factory.getClass();
        return new ReflectedClass(type);
    }
}
