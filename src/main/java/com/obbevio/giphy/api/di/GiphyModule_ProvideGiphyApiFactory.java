/*
 * Declares the Dagger Factory type for GiphyApi beside this package's other GiphyModule provider
 * factories.
 */
package com.obbevio.giphy.api.di;

import com.obbevio.giphy.api.GiphyApi;

import dagger.internal.Factory;

public final class GiphyModule_ProvideGiphyApiFactory implements Factory<GiphyApi> {
    @Override
    public GiphyApi get() {
        throw new NullPointerException();
    }
}
