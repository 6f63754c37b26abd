/*
 * Provides the SubscribeApi service created from MainApiClient.api; VerificationFragment wraps the
 * shared INSTANCE in a LazyValue.
 */
package app.ui.verification;

import kotlin.jvm.functions.Function0;

import reflect.internal.LambdaBase;

import app.net.api.SubscribeApi;

import app.network.MainApiClient;

public final class ServiceSupplierHolder extends LambdaBase implements Function0 {
    /**
     * Arity 0 matches the no-argument invoke.
     */
    public static final ServiceSupplierHolder INSTANCE = new ServiceSupplierHolder(0);

    public ServiceSupplierHolder(int arity) {
        super(arity);
    }

    @Override // function.Action0
    public final Object invoke() {
        return MainApiClient.api.create(SubscribeApi.class);
    }
}
