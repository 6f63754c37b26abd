package app.network;

import rest.RestClient;

import app.camera.RetrofitBuilder;

import converter.JsonConverterFactory;

import json.JsonStore;
import json.JsonStoreBuilder;

import app.net.form.OkHttpClientFactory;
import app.net.form.OkHttpConfig;

import java.util.List;

/**
 * Client for the CDN host, built once at class load. It uses a default config with no header
 * interceptor or log level, and only the JSON converter.
 */
public final class CdnApiClient {
    public static final RestClient cdnApi;

    static {
        OkHttpConfig config = new OkHttpConfig();
        OkHttpClientFactory factory = new OkHttpClientFactory(config);
        JsonStoreBuilder builder = new JsonStoreBuilder();
        JsonStore jsonStore = builder.build();
        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        retrofitBuilder.client = factory;
        retrofitBuilder.setBaseUrl("https://cdn.app.example/");
        JsonConverterFactory jsonConverterFactory = new JsonConverterFactory(jsonStore);
        ((List) retrofitBuilder.converters).add(jsonConverterFactory);
        cdnApi = retrofitBuilder.build();
    }
}
