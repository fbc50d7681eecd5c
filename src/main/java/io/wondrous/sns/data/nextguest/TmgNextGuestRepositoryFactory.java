/*
 * Lets Dagger create next-guest repositories lazily. It keeps the providers, not their values, and
 * reads them only when get() runs. So each get() returns a fresh repository, wired from whatever
 * the providers supply at that moment.
 */
package io.wondrous.sns.data.nextguest;

import io.wondrous.sns.api.tmg.metadata.TmgMetadataApi;
import io.wondrous.sns.api.tmg.nextguest.TmgNextGuestApi;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.tmg.converter.TmgConverter;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a TmgNextGuestRepository from the next-guest API, the metadata repository, the metadata
 * API and the converter on each get().
 */
public final class TmgNextGuestRepositoryFactory implements Factory<TmgNextGuestRepository> {

    /**
     * Held as providers so that dependencies are resolved on each get(), not at construction.
     */
    private final Provider<TmgNextGuestApi> api;
    private final Provider<MetadataRepository> metadataRepository;
    private final Provider<TmgMetadataApi> metadataApi;
    private final Provider<TmgConverter> converter;

    public TmgNextGuestRepositoryFactory(Provider<TmgNextGuestApi> api, Provider<MetadataRepository> metadataRepository,
            Provider<TmgMetadataApi> metadataApi, Provider<TmgConverter> converter) {
        this.api = api;
        this.metadataRepository = metadataRepository;
        this.metadataApi = metadataApi;
        this.converter = converter;
    }

    /**
     * A static alternative to the constructor that takes the same four providers.
     */
    public static TmgNextGuestRepositoryFactory create(Provider<TmgNextGuestApi> api, Provider<MetadataRepository> metadataRepository,
            Provider<TmgMetadataApi> metadataApi, Provider<TmgConverter> converter) {
        return new TmgNextGuestRepositoryFactory(api, metadataRepository, metadataApi, converter);
    }

    /**
     * Builds the repository straight from resolved dependencies, with no providers; get()
     * delegates here.
     */
    public static TmgNextGuestRepository newInstance(TmgNextGuestApi api, MetadataRepository metadataRepository,
            TmgMetadataApi metadataApi, TmgConverter converter) {
        return new TmgNextGuestRepository(api, metadataRepository, metadataApi, converter);
    }

    @Override
    public TmgNextGuestRepository get() {
        // Calls every provider once per get(), in parameter order.
        return newInstance(api.get(), metadataRepository.get(), metadataApi.get(), converter.get());
    }
}
