package app.camera;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.camera.core.Logger;
import androidx.camera.view.PreviewView.StreamState;
import androidx.lifecycle.MutableLiveData;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Fields are Object-typed and serve two roles. updateStreamState uses state as the last
 * StreamState and baseUrl as the observer holder. build uses them as Executor and HttpUrl.
 */
public final class RetrofitBuilder {
    /** The call factory (an OkHttpClient); build uses a default client when it is unset. */
    public Object client;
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
        Logger.d("StreamStateObserver", "Update Preview stream state to " + streamState);
        ((MutableLiveData) this.baseUrl).postValue(streamState);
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
        HttpUrl url = HttpUrl.get(baseUrl);
        List segments = url.pathSegments();
        if ("".equals(segments.get(segments.size() - 1))) {
            this.baseUrl = url;
            return;
        }
        throw new IllegalArgumentException("baseUrl must end in /: " + url);
    }

    /**
     * Fails without a base URL, and defaults the call factory when unset. Retrofit's own builder
     * puts its built-in converters first, then the converters added here in order, then its
     * defaults; call adapters added here come before its defaults.
     */
    public final Retrofit build() {
        if (((HttpUrl) this.baseUrl) == null) {
            throw new IllegalStateException("Base URL required.");
        }
        Call.Factory callFactory = (Call.Factory) this.client;
        if (callFactory == null) {
            callFactory = new OkHttpClient();
        }
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl((HttpUrl) this.baseUrl).callFactory(callFactory);
        Executor executor = (Executor) this.state;
        if (executor != null) {
            builder.callbackExecutor(executor);
        }
        for (Object factory : (List) this.interceptors) {
            builder.addCallAdapterFactory((CallAdapter.Factory) factory);
        }
        for (Object factory : (List) this.converters) {
            builder.addConverterFactory((Converter.Factory) factory);
        }
        return builder.build();
    }
}
