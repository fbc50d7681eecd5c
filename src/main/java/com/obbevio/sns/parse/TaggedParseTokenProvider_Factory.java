/*
 * Dagger Factory for TaggedParseTokenProvider that holds providers for the context and the token
 * Callable.
 */
package com.obbevio.sns.parse;

import android.content.Context;

import dagger.internal.Factory;

import java.util.concurrent.Callable;

import javax.inject.Provider;

public final class TaggedParseTokenProvider_Factory implements Factory<TaggedParseTokenProvider> {
    public final Provider<Context> contextProvider;
    public final Provider<Callable<String>> tokenCallableProvider;

    public TaggedParseTokenProvider_Factory(
            Provider<Context> contextProvider,
            Provider<Callable<String>> tokenCallableProvider) {
        this.contextProvider = contextProvider;
        this.tokenCallableProvider = tokenCallableProvider;
    }

    @Override
    public TaggedParseTokenProvider get() {
        // Both providers are queried on every get, so each call builds a new
        // TaggedParseTokenProvider from whatever they return at that moment.
        return new TaggedParseTokenProvider(contextProvider.get(), tokenCallableProvider.get());
    }
}
