package coroutine.context;

import functions.Function2;

/**
 * minusKey and plus return a result context; fold visits the elements with an accumulator.
 */
public interface CoroutineContextElementBase {
    CoroutineContextElementBase minusKey(CoroutineKey coroutineKey);
    CoroutineContextElementBase plus(CoroutineContextElementBase coroutineContextElementBase);
    Object fold(Object obj, Function2 function2);
    ContextElement get(CoroutineKey coroutineKey);
}
