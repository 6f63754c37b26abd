/*
 * The context with no elements, held as the single INSTANCE. It acts as the identity: minusKey
 * returns itself, plus returns the context it is given, fold returns the initial value untouched,
 * and get finds nothing. ContextFolder checks for emptiness by comparing against INSTANCE.
 */
package coroutine.context;

import support.RuntimeHelpers;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContextElementBase, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final int hashCode() {
        // equals is not overridden, so equality is by identity, and a fixed hash of zero stays
        // consistent with it.
        return 0;
    }

    @Override
    public final CoroutineContextElementBase minusKey(CoroutineKey key) {
        RuntimeHelpers.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public final CoroutineContextElementBase plus(CoroutineContextElementBase coroutineContextElementBase) {
        RuntimeHelpers.checkNotNullParameter(coroutineContextElementBase, "context");
        return coroutineContextElementBase;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return obj;
    }

    @Override
    public final ContextElement get(CoroutineKey coroutineKey) {
        RuntimeHelpers.checkNotNullParameter(coroutineKey, "key");
        return null;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
