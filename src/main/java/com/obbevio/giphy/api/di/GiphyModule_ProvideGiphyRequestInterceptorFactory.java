/*
 * Supplies a GiphyRequestInterceptor by reading the API key from its provider on each get() and
 * passing it to GiphyModule.provideGiphyRequestInterceptor. It does no caching itself;
 * DaggerGiphyComponent wraps it in DoubleCheck so that one interceptor exists per component. A
 * null result fails with NullPointerException.
 */
package com.obbevio.giphy.api.di;

import com.obbevio.giphy.api.okhttp.GiphyRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GiphyModule_ProvideGiphyRequestInterceptorFactory implements Factory<GiphyRequestInterceptor> {
    public final Provider<String> apiKeyProvider;

    public GiphyModule_ProvideGiphyRequestInterceptorFactory(Provider<String> apiKeyProvider) {
        this.apiKeyProvider = apiKeyProvider;
    }

    @Override
    public GiphyRequestInterceptor get() {
        GiphyRequestInterceptor interceptor = GiphyModule.provideGiphyRequestInterceptor(apiKeyProvider.get());
        Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
        return interceptor;
    }
}
