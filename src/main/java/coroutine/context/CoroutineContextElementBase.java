/*
 * Contract shared by contexts and their elements: remove or look up an entry by key, combine two
 * contexts, and fold over the elements.
 */
package coroutine.context;

import kotlin.jvm.functions.Function2;

public interface CoroutineContextElementBase {
    CoroutineContextElementBase minusKey(CoroutineKey coroutineKey);
    CoroutineContextElementBase plus(CoroutineContextElementBase coroutineContextElementBase);
    <R> R fold(R obj, Function2<? super R, ? super ContextElement, ? extends R> function2);
    ContextElement get(CoroutineKey coroutineKey);
}
