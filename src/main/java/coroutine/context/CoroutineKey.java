package coroutine.context;

/**
 * Identifies one kind of context element; a context holds at most one element per key.
 */
public interface CoroutineKey {
}
