/*
 * Provides a shared zero-argument function that does nothing and returns Unit, reached through
 * INSTANCE.
 */
package app.integration;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import reflect.internal.LambdaBase;

public final class NoOpAction extends LambdaBase implements Function0 {

    public static final NoOpAction INSTANCE = new NoOpAction(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpAction(int arity) {
        super(arity);
    }
}
