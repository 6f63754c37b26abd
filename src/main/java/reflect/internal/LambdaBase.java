/*
 * Abstract lambda base that stores a fixed arity for getArity and renders toString through
 * ReflectionFactory.
 */
package reflect.internal;

import support.Checks;

import java.io.Serializable;

public abstract class LambdaBase implements FunctionBase, Serializable {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return arity;
    }

    @Override
    public final String toString() {
        // Reading Reflection.factory first makes sure Reflection's static initializer has run
        // before the renderer is called.
        Reflection.factory.getClass();
        String name = ReflectionFactory.renderLambdaToString(this);
        Checks.checkNotNullExpressionValue(name, "renderLambdaToString(this)");
        return name;
    }
}
