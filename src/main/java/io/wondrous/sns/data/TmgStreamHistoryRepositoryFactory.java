/*
 * A Dagger factory that holds providers for the stream history API and the converter and builds a
 * new repository on each get(). create wraps the providers, and newInstance builds directly from
 * ready objects.
 */
package io.wondrous.sns.data;

import io.wondrous.sns.api.tmg.streamhistory.TmgStreamHistoryApi;
import io.wondrous.sns.data.tmg.converter.TmgConverter;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a TmgStreamHistoryRepository from the stream history API and the converter on each get().
 */
public final class TmgStreamHistoryRepositoryFactory implements Factory<TmgStreamHistoryRepository> {

    private final Provider<TmgStreamHistoryApi> api;
    private final Provider<TmgConverter> converter;

    public TmgStreamHistoryRepositoryFactory(Provider<TmgStreamHistoryApi> api, Provider<TmgConverter> converter) {
        this.api = api;
        this.converter = converter;
    }

    public static TmgStreamHistoryRepositoryFactory create(Provider<TmgStreamHistoryApi> api, Provider<TmgConverter> converter) {
        return new TmgStreamHistoryRepositoryFactory(api, converter);
    }

    public static TmgStreamHistoryRepository newInstance(TmgStreamHistoryApi api, TmgConverter converter) {
        return new TmgStreamHistoryRepository(api, converter);
    }

    @Override
    public TmgStreamHistoryRepository get() {
        // Each call asks both providers again and constructs a new repository, so any sharing
        // comes from how the providers or component are scoped.
        return newInstance(api.get(), converter.get());
    }
}
