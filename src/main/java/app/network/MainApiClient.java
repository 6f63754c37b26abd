package app.network;

import rest.ConverterFactory;
import rest.RestClient;

import app.camera.RetrofitBuilder;

import converter.JsonConverterFactory;

import json.JsonStore;
import json.JsonStoreBuilder;

import log.LogLevel;

import app.net.form.OkHttpClientFactory;
import app.net.form.OkHttpConfig;

import java.util.List;

/**
 * Shared client for the main API host, built once when the class is first loaded.
 */
public abstract class MainApiClient {
    public static final RestClient api;

    static {
        LogLevel level = new LogLevel(1);
        OkHttpConfig config = new OkHttpConfig();
        HeaderInterceptor interceptor = new HeaderInterceptor();
        // Every call through api carries the client headers. CdnApiClient has no interceptor.
        config.interceptors.add(interceptor);
        config.logLevel = level;
        OkHttpClientFactory factory = new OkHttpClientFactory(config);
        JsonStoreBuilder builder = new JsonStoreBuilder();
        JsonStore jsonStore = builder.build();
        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        retrofitBuilder.client = factory;
        retrofitBuilder.setBaseUrl("https://api.app.example/");
        // Converters are added in list order: this factory goes ahead of the JSON converter. Keep
        // that order when adding more.
        ConverterFactory converterFactory = new ConverterFactory(2);
        ((List) retrofitBuilder.converters).add(converterFactory);
        JsonConverterFactory jsonConverterFactory = new JsonConverterFactory(jsonStore);
        ((List) retrofitBuilder.converters).add(jsonConverterFactory);
        api = retrofitBuilder.build();
    }
}
