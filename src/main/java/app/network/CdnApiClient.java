/*
 * Builds one Retrofit client for the CDN host when the class is first loaded. It uses a plain
 * OkHttpClient with no interceptors or cookie jar, takes its base URL from Hosts.resolve, and
 * parses JSON with Gson.
 */
package app.network;

import retrofit2.Retrofit;

import app.camera.RetrofitBuilder;

import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import java.util.List;

public final class CdnApiClient {
    /**
     * Assigned once in the static block below, so every caller shares this single instance for the
     * life of the process.
     */
    public static final Retrofit cdnApi;

    static {
        OkHttpClient.Builder config = new OkHttpClient.Builder();
        OkHttpClient factory = config.build();
        GsonBuilder builder = new GsonBuilder();
        Gson jsonStore = builder.create();
        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        retrofitBuilder.client = factory;
        retrofitBuilder.setBaseUrl(Hosts.resolve("https://cdn.app.example/"));
        GsonConverterFactory jsonConverterFactory = GsonConverterFactory.create(jsonStore);
        ((List) retrofitBuilder.converters).add(jsonConverterFactory);
        cdnApi = retrofitBuilder.build();
    }
}
