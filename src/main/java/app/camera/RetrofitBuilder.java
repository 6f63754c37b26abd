package app.camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import app.callback.BuiltInConverters;
import app.callback.Platform;
import app.callback.Retrofit;
import app.net.form.CallFactory;
import app.net.form.HttpUrl;
import app.net.form.HttpUrlBuilder;
import app.net.form.OkHttpClientFactory;
import platform.SearchCompanion;
import stream.StreamState;
import util.ArrayUtils;

/**
 * Fields are Object-typed and serve two roles. updateStreamState uses state as the last
 * StreamState and baseUrl as the observer holder. build uses them as Executor and HttpUrl.
 */
public final class RetrofitBuilder {
    public Object baseUrl;
    public Object converterFactory;
    public Object converters;
    public Object interceptors;
    public boolean started;
    public Object state;

    /**
     * Leaves every field null. state must be set before updateStreamState, or the equals call
     * throws.
     */
    public RetrofitBuilder(int i) {
    }

    /**
     * An unchanged state returns early, so observers never get a repeat. The compare-and-set is
     * locked, while the debug log and the observer update run outside the lock.
     */
    public final void updateStreamState(StreamState streamState) {
        synchronized (this) {
            if (((StreamState) this.state).equals(streamState)) {
                return;
            }
            this.state = streamState;
        }
        ArrayUtils.debug("StreamStateObserver", "Update Preview stream state to " + streamState);
        ((androidx.lifecycle.C_2) this.baseUrl).k(streamState);
    }

    public RetrofitBuilder() {
        this.converters = new ArrayList();
        this.interceptors = new ArrayList();
    }

    /**
     * The last path segment must be empty, so the URL must end in '/'. Path "/api/" is accepted
     * and "/api" throws.
     */
    public final void setBaseUrl(String baseUrl) {
        HttpUrlBuilder builder = new HttpUrlBuilder();
        builder.parse(null, baseUrl);
        HttpUrl url = builder.build();
        List segments = url.pathSegments;
        if ("".equals(segments.get(segments.size() - 1))) {
            this.baseUrl = url;
            return;
        }
        throw new IllegalArgumentException("baseUrl must end in /: " + url);
    }

    /**
     * Fails without a base URL, and defaults the call factory and executor when unset. User call
     * adapters come before the defaults. Converters run BuiltInConverters first, then user
     * converters, then defaults. Both lists become unmodifiable.
     */
    public final Retrofit build() {
        if (((HttpUrl) this.baseUrl) == null) {
            throw new IllegalStateException("Base URL required.");
        }
        CallFactory callFactory = (CallFactory) this.converterFactory;
        if (callFactory == null) {
            callFactory = new OkHttpClientFactory();
        }
        Executor executor = (Executor) this.state;
        if (executor == null) {
            executor = Platform.DEFAULT_EXECUTOR;
        }
        SearchCompanion companion = Platform.COMPANION;
        List list = (List) this.interceptors;
        ArrayList arrayList = new ArrayList(list);
        List callAdapters = companion.defaultCallAdapterFactories(executor);
        arrayList.addAll(callAdapters);
        List list2 = (List) this.converters;
        List defaultConverters = companion.defaultConverterFactories();
        // For example, 2 user converters and 1 default give capacity 4, one extra slot for
        // BuiltInConverters.
        int size = list2.size() + 1 + defaultConverters.size();
        ArrayList arrayList2 = new ArrayList(size);
        arrayList2.add(new BuiltInConverters(0));
        arrayList2.addAll(list2);
        arrayList2.addAll(defaultConverters);
        HttpUrl url = (HttpUrl) this.baseUrl;
        List converterList = Collections.unmodifiableList(arrayList2);
        List adapterList = Collections.unmodifiableList(arrayList);
        callAdapters.size();
        return new Retrofit(callFactory, url, converterList, adapterList, this.started);
    }
}
