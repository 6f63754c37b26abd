package app.callback;

import coroutine.base.ContinuationImpl;
import coroutine.context.AtomicHelper;
import coroutine.context.SuspendedCallback;
import coroutine.intrinsics.CoroutineSingletons;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower 31 bits, then re-enters await with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        AtomicHelper.await(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public ContinuationState(SuspendedCallback completion) {
        super(completion);
    }
}
