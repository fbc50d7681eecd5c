/*
 * Creates an OkHttpClient by fetching the request interceptor from its provider and passing it to
 * GiphyModule.providesOkHttpClient. Each get() returns whatever the module builds, without
 * memoizing it. The interceptor provider this factory receives in DaggerGiphyComponent is
 * memoized, so every client built there shares one interceptor instance.
 */
package com.obbevio.giphy.api.di;

import com.obbevio.giphy.api.okhttp.GiphyRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class GiphyModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
    public final Provider<GiphyRequestInterceptor> requestInterceptorProvider;

    public GiphyModule_ProvidesOkHttpClientFactory(
          Provider<GiphyRequestInterceptor> requestInterceptorProvider) {
        this.requestInterceptorProvider = requestInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        OkHttpClient client = GiphyModule.providesOkHttpClient(requestInterceptorProvider.get());
        Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }
}
