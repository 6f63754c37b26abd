package app.network;

import android.os.Build;

import chain.InterceptorChainImpl;

import net.HttpResponse;
import app.net.form.InterceptorChain;
import app.net.form.RequestBuilder;
import net.RequestInterceptor;

import support.Checks;

public final class HeaderInterceptor implements RequestInterceptor {

    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        HttpResponse response;
        // The cast assumes the chain is always an InterceptorChainImpl; any other implementation
        // throws ClassCastException.
        InterceptorChainImpl realChain = (InterceptorChainImpl) chain;
        // Headers go on a copy of the request, and only that copy is sent down the chain.
        RequestBuilder requestBuilder = realChain.request.newBuilder();
        requestBuilder.header("x-client", "Android");
        String RELEASE = Build.VERSION.RELEASE;
        Checks.checkNotNullExpressionValue(RELEASE, "RELEASE");
        // x-version carries the OS release string and x-model the device model, both read from
        // Build.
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
