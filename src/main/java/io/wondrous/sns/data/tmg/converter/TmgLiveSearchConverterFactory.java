/*
 * Supplies TmgLiveSearchConverter objects for injection, each wrapping a TmgConverter taken from
 * the stored provider. The static provide method accepts a ready converter directly.
 */
package io.wondrous.sns.data.tmg.converter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TmgLiveSearchConverterFactory implements Factory {
    private final Provider<TmgConverter> converterProvider;

    public TmgLiveSearchConverterFactory(Provider<TmgConverter> converterProvider) {
        this.converterProvider = converterProvider;
    }

    public static TmgLiveSearchConverterFactory create(Provider<TmgConverter> converterProvider) {
        return new TmgLiveSearchConverterFactory(converterProvider);
    }

    public static TmgLiveSearchConverter provideTmgLiveSearchConverter(
            TmgConverter tmgConverter) {
        return new TmgLiveSearchConverter(tmgConverter);
    }

    /**
     * Asks the provider for a converter on every call and wraps it in a new search converter. No
     * instance is cached.
     */
    @Override
    public TmgLiveSearchConverter get() {
        return provideTmgLiveSearchConverter(converterProvider.get());
    }
}
