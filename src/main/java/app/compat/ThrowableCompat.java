/*
 * Finds, once when the class loads, the public Throwable method named addSuppressed that takes
 * exactly one Throwable, and keeps it in addSuppressedMethod. The scan walks
 * Throwable.getMethods() in order and stops at the first match. The field stays null if nothing
 * matches, so any use of it must allow for null.
 */
package app.compat;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class ThrowableCompat {
    public static final Method addSuppressedMethod;

    static {
        Method method = null;
        Method[] methodArr = Throwable.class.getMethods();
        Intrinsics.checkNotNullExpressionValue(methodArr, "throwableMethods");
        int length = methodArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            Method method2 = methodArr[i];
            if (Intrinsics.areEqual(method2.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method2.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                // Both checks are needed: a method with the same name but a different parameter
                // list is skipped.
                if (parameterTypes.length == 1 && Intrinsics.areEqual(parameterTypes.length == 0 ? null : parameterTypes[0], Throwable.class)) {
                    method = method2;
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = method;
        // Looks up getSuppressed; the result is not kept.
        int length2 = methodArr.length;
        int j = 0;
        while (j < length2 && !Intrinsics.areEqual(methodArr[j].getName(), "getSuppressed")) {
            j++;
        }
    }
}
