package rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.camera.CameraCallbacks;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter factories of the main client, by kind. Kind 2 guards the JSON converter placed after
 * it: each response body goes to that converter through CameraCallbacks.convert, which treats an
 * empty body as a signed-out session.
 */
public final class ConverterFactory extends Converter.Factory {
    public final int kind;

    public ConverterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new CameraCallbacks(delegate, this.kind);
    }
}
