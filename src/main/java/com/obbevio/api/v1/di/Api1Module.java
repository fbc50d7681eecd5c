/*
 * Builds the shared JSON, HTTP and Retrofit pieces that the other API modules build on. The Gson
 * from providesGson is the type that feeds both the Retrofit 2 converter and TaggedApiConverter.
 * The Retrofit.Builder returned here has no client yet; Api1RetrofitModule and
 * Api1RetrofitAgnosticModule each add one before calling build().
 */
package com.obbevio.api.v1.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.logger.TaggedApiLogger;
import com.obbevio.api.v1.model.CurrencyProduct;
import com.obbevio.api.v1.model.GsonAdaptersVipProduct;
import com.obbevio.api.v1.retrofit2.TaggedApiErrorHandler;
import com.obbevio.model.mapper.ProductCursorMapper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The API component's basics: JSON, the HTTP client and the Retrofit builder.
 */
public final class Api1Module {
    private Api1Module() {
    }

    /**
     * Reads the value classes the API answers with through their generated adapters (VIP packages);
     * a gold or credits product is read into the store's plain product class.
     */
    public static Gson providesGson() {
        // Gson reads the JSON as RowProduct, a different class from CurrencyProduct, so it uses
        // RowProduct's own handling and this deserializer is not entered again.
        return new GsonBuilder().registerTypeAdapterFactory(new GsonAdaptersVipProduct())
                .registerTypeAdapter(CurrencyProduct.class, (JsonDeserializer<CurrencyProduct>) (json, type, context) ->
                        context.deserialize(json, ProductCursorMapper.RowProduct.class))
                .create();
    }

    /**
     * Passes the incoming client through unchanged, so the base client is bound without any
     * interceptors added here.
     */
    public static OkHttpClient providesOkHttpClient(OkHttpClient client) {
        return client;
    }

    public static Retrofit.Builder providesRetrofitBuilder(Endpoint endpoint, Gson gson, TaggedApiErrorHandler handler) {
        // Retrofit asks call-adapter factories in the order they were added, so handler gets first
        // pick for each service method's return type, then RxJava 2, then RxJava 1. The base URL
        // is read from endpoint once, at this point.
        return new Retrofit.Builder()
                .baseUrl(endpoint.getUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(handler)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }

    public static TaggedApiConverter providesTaggedApiConverter(Gson gson) {
        return new TaggedApiConverter(gson);
    }

    public static TaggedApiLogger providesTaggedApiLogger(TaggedApiLogger logger) {
        return logger;
    }
}
