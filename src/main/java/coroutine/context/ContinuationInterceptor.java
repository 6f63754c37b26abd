package coroutine.context;

/**
 * The context element stored under {@link InterceptorKey}; contexts keep it outermost.
 */
public interface ContinuationInterceptor extends ContextElement {
}
