/*
 * Function0 singleton whose invoke creates an ImageUploadApi from the shared API client;
 * CosUploader wraps it in a lazy value so the API is created at most on first use.
 */
package app.upload;

import app.network.MainApiClient;

import app.net.api.ImageUploadApi;

import reflect.internal.LambdaBase;

import kotlin.jvm.functions.Function0;

public final class CosServiceHolder extends LambdaBase implements Function0 {
    public static final CosServiceHolder INSTANCE = new CosServiceHolder(0);

    @Override
    public final Object invoke() {
        return (ImageUploadApi) MainApiClient.api.create(ImageUploadApi.class);
    }

    /**
     * Arity 0 matches the no-argument Function0 contract.
     */
    public CosServiceHolder(int arity) {
        super(arity);
    }
}
