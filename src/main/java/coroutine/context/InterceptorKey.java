/*
 * Singleton key under which a continuation interceptor is stored and looked up.
 */
package coroutine.context;

public final class InterceptorKey implements CoroutineKey {
    public static final InterceptorKey INSTANCE = new InterceptorKey();

}
