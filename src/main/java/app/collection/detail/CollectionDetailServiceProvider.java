package app.collection.detail;

import app.network.MainApiClient;

import app.net.api.CollectionApi;

import d3.a_2;

import reflect.internal.i_2;

// 提供合集接口的服务实例
public final class CollectionDetailServiceProvider extends i_2 implements a_2 {

    /**
     * The shared instance is built with arity 0, matching the no-argument h().
     */
    public static final CollectionDetailServiceProvider INSTANCE = new CollectionDetailServiceProvider(0);

    @Override
    public final Object h() {
        // Each call asks MainApiClient.api for a CollectionApi.
        return (CollectionApi) MainApiClient.api.b(CollectionApi.class);
    }

    public CollectionDetailServiceProvider(int arity) {
        super(arity);
    }
}
