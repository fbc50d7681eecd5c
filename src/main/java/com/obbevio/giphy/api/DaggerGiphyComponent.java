/*
 * Builds the Giphy API object graph from an API key and an optional base URL. The Builder collects
 * both values. The constructor chains provider factories so the key flows into a request
 * interceptor, then an OkHttpClient, then a Retrofit instance. giphyApi() turns that Retrofit into
 * a GiphyApi. The interceptor and Retrofit providers are memoized per component, so repeated
 * giphyApi() calls reuse one Retrofit but still get a fresh GiphyApi from the module each time.
 */
package com.obbevio.giphy.api;

import com.obbevio.giphy.api.di.GiphyModule;
import com.obbevio.giphy.api.di.GiphyModule_ProvideGiphyRequestInterceptorFactory;
import com.obbevio.giphy.api.di.GiphyModule_ProvideGiphyRestAdapterFactory;
import com.obbevio.giphy.api.di.GiphyModule_ProvidesBaseUrlFactory;
import com.obbevio.giphy.api.di.GiphyModule_ProvidesOkHttpClientFactory;
import com.obbevio.giphy.api.okhttp.GiphyRequestInterceptor;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerGiphyComponent implements GiphyComponent {
    public Provider<String> apiKeyProvider;

    public Provider<GiphyRequestInterceptor> requestInterceptorProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<String> baseUrlProvider;

    public Provider<HttpUrl> httpUrlProvider;

    public Provider<Retrofit> retrofitProvider;

    /**
     * Providers are created in dependency order because each factory captures the provider it is
     * given, so moving a line above its dependency would hand it a null field. The OkHttpClient
     * and HttpUrl factories are not memoized, but they are only read when the memoized Retrofit
     * provider builds its single instance.
     */
    public DaggerGiphyComponent(String baseUrlParam, String apiKeyParam) {

        apiKeyProvider = InstanceFactory.create(apiKeyParam);
        requestInterceptorProvider = DoubleCheck.provider(new GiphyModule_ProvideGiphyRequestInterceptorFactory(apiKeyProvider));
        okHttpClientProvider = new GiphyModule_ProvidesOkHttpClientFactory(requestInterceptorProvider);
        // createNullable lets a missing base URL reach providesBaseUrl as null instead of failing
        // here.
        baseUrlProvider = InstanceFactory.createNullable(baseUrlParam);
        httpUrlProvider = new GiphyModule_ProvidesBaseUrlFactory(baseUrlProvider);
        retrofitProvider = DoubleCheck.provider(new GiphyModule_ProvideGiphyRestAdapterFactory(okHttpClientProvider, httpUrlProvider));
    }

    @Override
    public GiphyApi giphyApi() {
        GiphyApi api = GiphyModule.provideGiphyApi(retrofitProvider.get());
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

    public static final class Builder implements GiphyComponent.Builder {
        public String baseUrl;

        public String apiKey;

        @Override
        public GiphyComponent.Builder apiKey(String apiKey) {
            if (apiKey == null) {
                throw new NullPointerException();
            }
            this.apiKey = apiKey;
            return this;
        }

        @Override
        public GiphyComponent.Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl == null ? null : baseUrl;
            return this;
        }

        @Override
        public GiphyComponent build() {
            // Throws when apiKey(...) was never called, while baseUrl may be left unset.
            Preconditions.checkBuilderRequirement(apiKey, String.class);
            return new DaggerGiphyComponent(baseUrl, apiKey);
        }
    }
}
