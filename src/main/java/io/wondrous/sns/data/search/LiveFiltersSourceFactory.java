/*
 * Supplies LiveFiltersSource instances to Dagger, holding the three dependency providers as given
 * and resolving none of them until get() is called. Nothing is kept between calls, so each get()
 * builds a new source from whatever each provider returns at that moment.
 */
package io.wondrous.sns.data.search;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a LiveFiltersSource from the filters preference, the profile repository and the config
 * repository on each get().
 */
public final class LiveFiltersSourceFactory implements Factory<LiveFiltersSource> {
    private final Provider<LiveFiltersPreference> preference;
    private final Provider<SnsProfileRepository> profileRepository;
    private final Provider<ConfigRepository> configRepository;

    public LiveFiltersSourceFactory(Provider<LiveFiltersPreference> preference, Provider<SnsProfileRepository> profileRepository,
            Provider<ConfigRepository> configRepository) {
        this.preference = preference;
        this.profileRepository = profileRepository;
        this.configRepository = configRepository;
    }

    /**
     * Static entry point that only wraps the same three providers in a new factory.
     */
    public static LiveFiltersSourceFactory create(Provider<LiveFiltersPreference> preference,
            Provider<SnsProfileRepository> profileRepository, Provider<ConfigRepository> configRepository) {
        return new LiveFiltersSourceFactory(preference, profileRepository, configRepository);
    }

    @Override
    public LiveFiltersSource get() {
        // Arguments are passed in the constructor's order: preference, profile repository, then
        // config repository.
        return new LiveFiltersSource(preference.get(), profileRepository.get(), configRepository.get());
    }
}
