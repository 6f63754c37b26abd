/*
 * Supplies two fold steps for coroutine contexts, chosen by kind. STRING_FOLDER (kind 0) joins
 * element descriptions, and CONTEXT_FOLDER (kind 1) merges one element into an accumulated
 * context. Any kind other than 0 takes the merge branch, and both branches reject null arguments
 * before doing any work.
 */
package coroutine.context;

import support.RuntimeHelpers;

import kotlin.jvm.functions.Function2;

import reflect.internal.LambdaBase;

public final class ContextFolder extends LambdaBase implements Function2 {
    public static final ContextFolder STRING_FOLDER = new ContextFolder(0);
    public static final ContextFolder CONTEXT_FOLDER = new ContextFolder(1);
    public final int kind;

    public ContextFolder(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                String acc = (String) o;
                ContextElement element = (ContextElement) o1;
                RuntimeHelpers.checkNotNullParameter(acc, "acc");
                RuntimeHelpers.checkNotNullParameter(element, "element");
                // Example: folding A and then B, starting from an empty string, gives "A" and then
                // "A, B".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
            default: {
                CoroutineContextElementBase acc = (CoroutineContextElementBase) o;
                ContextElement element = (ContextElement) o1;
                RuntimeHelpers.checkNotNullParameter(acc, "acc");
                RuntimeHelpers.checkNotNullParameter(element, "element");
                // Removing the element's key first means an existing entry with the same key is
                // replaced rather than duplicated; if nothing else remains, the element alone is
                // the result.
                CoroutineContextElementBase minusKey = acc.minusKey(element.getKey());
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                if (minusKey == emptyContext) {
                    return element;
                }
                // an interceptor, if present, is kept as the outermost element
                InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
                ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) minusKey.get(interceptorKey);
                if (continuationInterceptor == null) {
                    return new CombinedContext(element, minusKey);
                }
                CoroutineContextElementBase minusKey2 = minusKey.minusKey(interceptorKey);
                return minusKey2 == emptyContext ? new CombinedContext(continuationInterceptor, element) : new CombinedContext(continuationInterceptor, new CombinedContext(element, minusKey2));
            }
        }
    }
}
