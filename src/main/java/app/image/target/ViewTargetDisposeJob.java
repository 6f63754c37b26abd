/*
 * Coroutine body that detaches a view's request by calling setDelegate(null) on its
 * ViewTargetRequestManager. That call cancels the manager's job unless a restart is pending, and
 * disposes the current delegate. create builds a fresh instance for each run, and invoke calls
 * create and then runs invokeSuspend with Unit straight away, so the work finishes without ever
 * suspending.
 */
package app.image.target;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

public final class ViewTargetDisposeJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewTargetRequestManager manager;

    public ViewTargetDisposeJob(ViewTargetRequestManager manager, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    // Creates a fresh copy bound to the given continuation.
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewTargetDisposeJob(this.manager, continuation);
    }

    // Body of the job: clears the manager's current delegate.
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value holds a failure, so the manager is left untouched.
        kotlin.ResultKt.throwOnFailure($result);
        this.manager.setDelegate(null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ViewTargetDisposeJob $completion = (ViewTargetDisposeJob) create((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        $completion.invokeSuspend(unit);
        return unit;
    }
}
