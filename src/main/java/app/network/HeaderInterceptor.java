/*
 * Adds identifying headers to every outgoing OkHttp request: client, system, Android release,
 * device model and channel. It then passes the rebuilt request down the chain and returns that
 * response unchanged.
 */
package app.network;

import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import support.Checks;

public final class HeaderInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response response;
        Interceptor.Chain realChain = chain;
        // newBuilder copies the original request, and header() replaces any value already set
        // under the same name instead of adding a second one.
        Request.Builder requestBuilder = realChain.request().newBuilder();
        requestBuilder.header("x-client", "Android");
        String RELEASE = Build.VERSION.RELEASE;
        Checks.checkNotNullExpressionValue(RELEASE, "RELEASE");
        requestBuilder.header("x-version", RELEASE);
        requestBuilder.header("x-system", "Android");
        String MODEL = Build.MODEL;
        Checks.checkNotNullExpressionValue(MODEL, "MODEL");
        requestBuilder.header("x-model", MODEL);
        requestBuilder.header("x-channel", "Channel");
        response = realChain.proceed(requestBuilder.build());
        return response;
    }
}
