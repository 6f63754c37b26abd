/*
 * Key derived from a base key, carrying a cast function. When baseKey is itself such a key, its
 * topKey is reused, so nested derived keys share one top key.
 */
package coroutine.context;

import support.RuntimeHelpers;

import kotlin.jvm.functions.Function1;

import casting.CastFunction;

public abstract class AbstractContextKey implements CoroutineKey {
    public final Function1 castFn;
    public final CoroutineKey topKey;

    public AbstractContextKey(CoroutineKey baseKey, CastFunction castFn) {
        RuntimeHelpers.checkNotNullParameter(baseKey, "baseKey");
        this.castFn = castFn;
        this.topKey = baseKey instanceof AbstractContextKey ? ((AbstractContextKey) baseKey).topKey : baseKey;
    }
}
