/*
 * Builds a Retrofit instance from an OkHttpClient and an HttpUrl, pulling both from their
 * providers on every get() call and handing them to GiphyModule.provideGiphyRestAdapter. Because
 * the client and URL factories are unscoped, each call here would build new ones.
 * DaggerGiphyComponent memoizes this factory so that happens once.
 */
package com.obbevio.giphy.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class GiphyModule_ProvideGiphyRestAdapterFactory implements Factory<Retrofit> {
    public final Provider<OkHttpClient> okHttpClientProvider;

    public final Provider<HttpUrl> baseUrlProvider;

    public GiphyModule_ProvideGiphyRestAdapterFactory(Provider<OkHttpClient> okHttpClientProvider,
          Provider<HttpUrl> baseUrlProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Retrofit get() {
        Retrofit retrofit = GiphyModule.provideGiphyRestAdapter(okHttpClientProvider.get(), baseUrlProvider.get());
        Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }
}
