/*
 * Function type that also reports how many parameters it accepts.
 */
package reflect.internal;

import kotlin.Function;

public interface FunctionBase extends Function {
    int getArity();
}
