/*
 * A context entry that can report the key it is stored under.
 */
package coroutine.context;

public interface ContextElement extends CoroutineContextElementBase {
    CoroutineKey getKey();

}
