package app.upload;

import V3.MainApiClient;

import T3.ImageUploadApi;

import reflect.internal.LambdaBase;

import d3.Action0;

public final class CosServiceHolder extends LambdaBase implements Action0 {
    public static final CosServiceHolder INSTANCE = new CosServiceHolder(0);

    /**
     * Looks up ImageUploadApi from MainApiClient; CosUploader wraps this in a LazyValue, so the
     * lookup waits until the first upload.
     */
    @Override
    public final Object get() {
        return (ImageUploadApi) MainApiClient.api.getService(ImageUploadApi.class);
    }

    public CosServiceHolder(int arity) {
        super(arity);
    }
}
