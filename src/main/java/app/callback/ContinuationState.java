/*
 * Holds the result and state label for one suspended KotlinExtensions.await call; on resumption it
 * stores the result, sets the top bit of label while keeping the lower bits, and re-enters await
 * with itself as the continuation.
 */
package app.callback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import retrofit2.KotlinExtensions;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return KotlinExtensions.await(null, this);
    }

    public ContinuationState(Continuation completion) {
        super(completion);
    }
}
