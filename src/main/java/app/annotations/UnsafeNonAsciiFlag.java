/*
 * Runtime-visible annotation carrying only a boolean flag, false unless set explicitly.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UnsafeNonAsciiFlag {
  boolean allowUnsafeNonAsciiValues() default false;
}
