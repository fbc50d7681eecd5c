/*
 * Builds TmgSpotlightsRepository objects from the spotlights API, a converter and a config
 * repository, all held as providers. create makes the factory; each get call resolves the three
 * providers once and hands the values to newInstance, which calls the repository constructor, so
 * every call yields a new repository.
 */
package io.wondrous.sns.data;

import io.wondrous.sns.api.tmg.spotlight.TmgSpotlightsApi;
import io.wondrous.sns.data.tmg.converter.TmgConverter;

import javax.inject.Provider;

public final class SpotlightsRepositoryFactory implements dagger.internal.Factory {

    private final Provider<TmgSpotlightsApi> spotlightsApiProvider;
    private final Provider<TmgConverter> converterProvider;
    /**
     * Typed as the ConfigRepository type, not the concrete TmgConfigRepository used by the
     * settings factory.
     */
    private final Provider<ConfigRepository> configRepositoryProvider;

    public SpotlightsRepositoryFactory(
            Provider<TmgSpotlightsApi> spotlightsApiProvider,
            Provider<TmgConverter> converterProvider,
            Provider<ConfigRepository> configRepositoryProvider
    ) {
        this.spotlightsApiProvider = spotlightsApiProvider;
        this.converterProvider = converterProvider;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    public static SpotlightsRepositoryFactory create(
            Provider<TmgSpotlightsApi> spotlightsApiProvider,
            Provider<TmgConverter> converterProvider,
            Provider<ConfigRepository> configRepositoryProvider
    ) {
        return new SpotlightsRepositoryFactory(spotlightsApiProvider, converterProvider, configRepositoryProvider);
    }

    /**
     * Parameter order is API, converter, config repository, matching the TmgSpotlightsRepository
     * constructor; get passes its provider values in the same order.
     */
    public static TmgSpotlightsRepository newInstance(
            TmgSpotlightsApi spotlightsApi,
            TmgConverter converter,
            ConfigRepository configRepository
    ) {
        return new TmgSpotlightsRepository(spotlightsApi, converter, configRepository);
    }

    @Override
    public TmgSpotlightsRepository get() {
        // Requests the API first and the config repository last; any provider that throws stops
        // the build before the constructor runs.
        return newInstance(spotlightsApiProvider.get(), converterProvider.get(), configRepositoryProvider.get());
    }
}
