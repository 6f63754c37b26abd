/*
 * Runtime-visible annotation holding several strings plus a flag that defaults to false.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MultiValue {
    String[] value();
    boolean allowUnsafeNonAsciiValues() default false;
}
