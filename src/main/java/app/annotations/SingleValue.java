/*
 * Runtime-visible annotation holding one string plus a flag that defaults to false.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SingleValue {
    String value();
    boolean allowUnsafeNonAsciiValues() default false;
}
