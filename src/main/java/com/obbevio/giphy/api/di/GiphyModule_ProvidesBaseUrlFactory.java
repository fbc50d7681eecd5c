/*
 * Converts the base URL string from its provider into an OkHttp HttpUrl through
 * GiphyModule.providesBaseUrl, anew on every get() call. The input string may be null when no base
 * URL was set, but a null HttpUrl from the module is rejected with NullPointerException.
 */
package com.obbevio.giphy.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class GiphyModule_ProvidesBaseUrlFactory implements Factory<HttpUrl> {
    public final Provider<String> baseUrlStringProvider;

    public GiphyModule_ProvidesBaseUrlFactory(Provider<String> baseUrlStringProvider) {
        this.baseUrlStringProvider = baseUrlStringProvider;
    }

    @Override
    public HttpUrl get() {
        HttpUrl url = GiphyModule.providesBaseUrl(baseUrlStringProvider.get());
        Preconditions.checkNotNull(url, "Cannot return null from a non-@Nullable @Provides method");
        return url;
    }
}
