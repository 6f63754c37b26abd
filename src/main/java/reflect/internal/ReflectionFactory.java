package reflect.internal;

/**
 * The basic factory used when full Kotlin reflection is absent.
 */
public class ReflectionFactory {
    private static final String KOTLIN_JVM_FUNCTIONS = "kotlin.jvm.functions.";

    /**
     * A lambda's function type, e.g. "Function2<java.lang.String, java.lang.Object, java.lang.String>"
     * shortened from its generic interface's name.
     */
    public static String renderLambdaToString(FunctionBase lambda) {
        java.lang.reflect.Type[] interfaces = lambda.getClass().getGenericInterfaces();
        String result = interfaces.length > 0 ? interfaces[0].toString() : lambda.getClass().getName();
        return result.startsWith(KOTLIN_JVM_FUNCTIONS) ? result.substring(KOTLIN_JVM_FUNCTIONS.length()) : result;
    }
}
