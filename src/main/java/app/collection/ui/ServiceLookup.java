/*
 * Supplier behind DEFAULT_BEHAVIOR: each invoke asks MainApiClient.api to create a CollectionApi
 * implementation, and the single shared INSTANCE is used for that.
 */
package app.collection.ui;

import app.net.api.CollectionApi;
import app.network.MainApiClient;

import kotlin.jvm.functions.Function0;

import reflect.internal.LambdaBase;

public final class ServiceLookup extends LambdaBase implements Function0 {
    public static final ServiceLookup INSTANCE = new ServiceLookup(0);

    @Override
    public final Object invoke() {
        return MainApiClient.api.create(CollectionApi.class);
    }

    public ServiceLookup(int i) {
        super(i);
    }
}
