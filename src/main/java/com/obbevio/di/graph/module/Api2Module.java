/*
 * Wires the second-version API as one Retrofit instance. Its base URL comes from the first-version
 * Endpoint, and its calls go through TaggedCallFactory rather than a bare OkHttp client. Responses
 * are parsed with Gson and returned as RxJava 2 types. The call factory carries the shared OkHttp
 * client, user agent, auth manager and logger, so both API versions use those same objects. Each
 * service interface is created from that Retrofit once.
 */
package com.obbevio.di.graph.module;

import com.google.gson.Gson;
import com.obbevio.api.v1.auth.TaggedApiAuthManager;
import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.api.v1.logger.TaggedApiLogger;
import com.obbevio.api.v2.CountriesApi;
import com.obbevio.api.v2.UserApi;
import com.obbevio.api.v2.okhttp3.BatchCall;
import com.obbevio.api.v2.okhttp3.TaggedCallFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The second-version API: Retrofit on the app's call factory, and the services made from it.
 */
@Module
public class Api2Module {

    @Provides
    @Singleton
    public static Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    public static Converter.Factory provideConverterFactory() {
        // Calls provideGson() directly instead of taking the Gson binding as a parameter, so the
        // converter holds its own Gson object, separate from the singleton one.
        return GsonConverterFactory.create(provideGson());
    }

    @Provides
    @Singleton
    public static TaggedCallFactory provideCallFactory(
        OkHttpClient okHttpClient,
        String userAgent,
        TaggedApiAuthManager authManager,
        TaggedApiLogger logger
    ) {
        return new TaggedCallFactory(okHttpClient, userAgent, authManager, logger);
    }

    @Provides
    @Singleton
    public static BatchCall.Factory provideBatchCallFactory(TaggedCallFactory callFactory) {
        // Batch calls run on the same call factory, so they share its client, user agent, auth
        // manager and logger.
        return new BatchCall.Factory(callFactory);
    }

    @Provides
    @Singleton
    public static Retrofit provideRetrofit(
        Endpoint endpoint,
        TaggedCallFactory callFactory,
        Converter.Factory converterFactory
    ) {
        // The endpoint's URL is read only once, when Retrofit is built; Retrofit rejects a base
        // URL with a path that does not end in a slash.
        return new Retrofit.Builder()
            .baseUrl(endpoint.getUrl())
            .callFactory(callFactory)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();
    }

    @Provides
    @Singleton
    public static CountriesApi provideCountriesApi(Retrofit retrofit) {
        // Retrofit builds a proxy that implements the interface; as a singleton, one proxy serves
        // the whole graph.
        return retrofit.create(CountriesApi.class);
    }

    @Provides
    @Singleton
    public static UserApi provideUserApi(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }
}
