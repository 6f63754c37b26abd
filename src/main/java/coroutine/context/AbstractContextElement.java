/*
 * Base for a coroutine context element that is itself a one-element context. It keeps its key, and
 * fold applies the function once, with this element as the only entry. minusKey, plus and get
 * delegate to RuntimeHelpers; subclasses may override minusKey and get, while plus, getKey and
 * fold are final.
 */
package coroutine.context;

import support.RuntimeHelpers;

import kotlin.jvm.functions.Function2;

public abstract class AbstractContextElement implements ContextElement {
    public final CoroutineKey key;

    public AbstractContextElement(CoroutineKey key) {
        this.key = key;
    }

    @Override
    public CoroutineContextElementBase minusKey(CoroutineKey key) {
        return RuntimeHelpers.minusElementKey(this, key);
    }

    @Override
    public final CoroutineContextElementBase plus(CoroutineContextElementBase coroutineContextElementBase) {
        return RuntimeHelpers.plusContext(this, coroutineContextElementBase);
    }

    @Override
    public final CoroutineKey getKey() {
        return this.key;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public ContextElement get(CoroutineKey key) {
        return RuntimeHelpers.getElement(this, key);
    }
}
