/*
 * Supplies a CollectionApi from MainApiClient.api.create each time invoke is called. INSTANCE is a
 * shared zero-argument instance for callers that need a Function0.
 */
package app.collection.detail;

import app.network.MainApiClient;

import app.net.api.CollectionApi;

import kotlin.jvm.functions.Function0;

import reflect.internal.LambdaBase;

// 提供合集接口的服务实例
public final class CollectionDetailServiceProvider extends LambdaBase implements Function0 {

    public static final CollectionDetailServiceProvider INSTANCE = new CollectionDetailServiceProvider(0);

    @Override
    public final Object invoke() {
        return (CollectionApi) MainApiClient.api.create(CollectionApi.class);
    }

    public CollectionDetailServiceProvider(int arity) {
        super(arity);
    }
}
