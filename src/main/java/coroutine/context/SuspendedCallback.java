/*
 * Continuation contract that exposes its context and receives a result through resumeWith.
 */
package coroutine.context;

public interface SuspendedCallback<T> {

    CoroutineContextElementBase getContext();

    void resumeWith(Object result);
}
