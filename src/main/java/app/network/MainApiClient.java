package app.network;

import rest.ConverterFactory;
import retrofit2.Retrofit;

import app.camera.RetrofitBuilder;

import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import log.LogLevel;

import app.callback.FlowCallAdapterFactory;
import okhttp3.OkHttpClient;

import java.util.List;

/**
 * Shared client for the main API host, built once when the class is first loaded.
 */
public abstract class MainApiClient {
    public static final Retrofit api;
    /** The same client, under the name some callers read it by. */
    public static final Retrofit INSTANCE;

    static {
        LogLevel level = new LogLevel(1);
        OkHttpClient.Builder config = new OkHttpClient.Builder();
        HeaderInterceptor interceptor = new HeaderInterceptor();
        // Every call through api carries the client headers. CdnApiClient has no interceptor.
        config.addInterceptor(interceptor);
        // LogLevel(1) is the cookie jar that keeps the session cookie the server sets at login.
        config.cookieJar(level);
        OkHttpClient factory = config.build();
        GsonBuilder builder = new GsonBuilder();
        Gson jsonStore = builder.create();
        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        retrofitBuilder.client = factory;
        retrofitBuilder.setBaseUrl(Hosts.resolve("https://api.app.example/"));
        // WeChatLoginApi returns a Flow of the response.
        ((List) retrofitBuilder.interceptors).add(new FlowCallAdapterFactory());
        // Converters are added in list order: this factory goes ahead of the JSON converter. Keep
        // that order when adding more.
        ConverterFactory converterFactory = new ConverterFactory(2);
        ((List) retrofitBuilder.converters).add(converterFactory);
        GsonConverterFactory jsonConverterFactory = GsonConverterFactory.create(jsonStore);
        ((List) retrofitBuilder.converters).add(jsonConverterFactory);
        api = retrofitBuilder.build();
        INSTANCE = api;
    }
}
