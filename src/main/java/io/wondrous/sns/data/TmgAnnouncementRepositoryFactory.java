/*
 * Dagger factory that builds a new TmgAnnouncementRepository on each get call from four providers.
 * create wraps the providers without resolving them, and get pulls a value from each and hands the
 * four values to newInstance. newInstance does the construction itself, so it can also be called
 * directly with instances already in hand.
 */
package io.wondrous.sns.data;

import io.wondrous.sns.api.tmg.announcement.TmgAnnouncementApi;
import io.wondrous.sns.data.tmg.converter.TmgConverter;

import javax.inject.Provider;

import sources.TmgAnnouncementSource;
import dagger.internal.Factory;

public final class TmgAnnouncementRepositoryFactory implements Factory {

    private final Provider<TmgAnnouncementApi> announcementApi;
    private final Provider<TmgConverter> converter;
    private final Provider<ConfigRepository> configRepository;
    /**
     * Supplies the TmgAnnouncementSource passed as the repository's fourth constructor argument.
     */
    private final Provider<TmgAnnouncementSource> dependency;

    public TmgAnnouncementRepositoryFactory(
        Provider<TmgAnnouncementApi> announcementApi,
        Provider<TmgConverter> converter,
        Provider<ConfigRepository> configRepository,
        Provider<TmgAnnouncementSource> dependency) {
        this.announcementApi = announcementApi;
        this.converter = converter;
        this.configRepository = configRepository;
        this.dependency = dependency;
    }

    public static TmgAnnouncementRepositoryFactory create(
        Provider<TmgAnnouncementApi> announcementApi,
        Provider<TmgConverter> converter,
        Provider<ConfigRepository> configRepository,
        Provider<TmgAnnouncementSource> dependency) {
        return new TmgAnnouncementRepositoryFactory(announcementApi, converter, configRepository, dependency);
    }

    public static TmgAnnouncementRepository newInstance(
        TmgAnnouncementApi announcementApi,
        TmgConverter converter,
        ConfigRepository configRepository,
        TmgAnnouncementSource dependency) {
        // Argument order matches the repository constructor, so a change to that constructor means
        // updating this call, create and get together.
        return new TmgAnnouncementRepository(announcementApi, converter, configRepository, dependency);
    }

    @Override
    public TmgAnnouncementRepository get() {
        // The providers are queried left to right on every call and nothing is cached here, so
        // each call returns a separate repository object.
        return newInstance(announcementApi.get(), converter.get(), configRepository.get(), dependency.get());
    }

}
