/*
 * Builds the Giphy API as a chain of providers. The API key goes into a request interceptor, and
 * the interceptor into a dedicated OkHttpClient. The base URL string becomes an HttpUrl. The
 * client and URL make a Retrofit with Gson and RxJava 2 support, which creates the GiphyApi proxy.
 * The key and URL strings must be bound in the component that uses this module.
 */
package com.obbevio.giphy.api.di;

import com.obbevio.giphy.api.GiphyApi;
import com.obbevio.giphy.api.okhttp.GiphyRequestInterceptor;

import dagger.Module;
import dagger.Provides;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Giphy API: its own OkHttpClient, which adds the API key, and its own Retrofit.
 */
@Module
public class GiphyModule {

    /**
     * The base URL used when the component is built without one.
     */
    public static final String DEFAULT_BASE_URL = "https://api.giphy.com/";

    /**
     * The key string comes from the component's own binding, such as the builder's apiKey.
     */
    @Provides
    public static GiphyRequestInterceptor provideGiphyRequestInterceptor(String apiKey) {
        return new GiphyRequestInterceptor(apiKey);
    }

    @Provides
    public static OkHttpClient providesOkHttpClient(GiphyRequestInterceptor requestInterceptor) {
        // Every request through this client passes through the interceptor, so each Giphy call
        // carries the key.
        return new OkHttpClient.Builder().addInterceptor(requestInterceptor).build();
    }

    @Provides
    public static HttpUrl providesBaseUrl(String baseUrl) {
        // A null base URL falls back to the default, so a component built without a URL talks to
        // the public Giphy host. A malformed URL makes HttpUrl.get throw IllegalArgumentException.
        return HttpUrl.get(baseUrl == null ? DEFAULT_BASE_URL : baseUrl);
    }

    @Provides
    public static Retrofit provideGiphyRestAdapter(OkHttpClient okHttpClient, HttpUrl baseUrl) {
        // Retrofit rejects a base URL whose path does not end in a slash. The RxJava 2 adapter
        // lets GiphyApi methods return Single.
        return new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();
    }

    @Provides
    public static GiphyApi provideGiphyApi(Retrofit retrofit) {
        return retrofit.create(GiphyApi.class);
    }
}
