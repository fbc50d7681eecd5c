/*
 * Creates TmgSettingsRepository objects from SharedPreferences, a
 * BroadcastHeartsVisibilityPreference and a TmgConfigRepository, each held as a provider. get
 * resolves the three providers once per call, in that order, and passes them through newInstance
 * to the repository constructor, so every call gives a new repository.
 */
package io.wondrous.sns.data;

import android.content.SharedPreferences;

import io.wondrous.sns.broadcast.BroadcastHeartsVisibilityPreference;

import javax.inject.Provider;

public final class SettingsRepositoryFactory implements dagger.internal.Factory {

    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<BroadcastHeartsVisibilityPreference> heartsVisibilityPreferenceProvider;
    /**
     * Typed as the concrete TmgConfigRepository, unlike sibling factories that take
     * ConfigRepository, matching the parameter type of newInstance and of the settings repository
     * constructor.
     */
    private final Provider<TmgConfigRepository> configRepositoryProvider;

    public SettingsRepositoryFactory(Provider<SharedPreferences> preferencesProvider, Provider<BroadcastHeartsVisibilityPreference> heartsVisibilityPreferenceProvider, Provider<TmgConfigRepository> configRepositoryProvider) {
        this.preferencesProvider = preferencesProvider;
        this.heartsVisibilityPreferenceProvider = heartsVisibilityPreferenceProvider;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    public static SettingsRepositoryFactory create(Provider<SharedPreferences> preferencesProvider,
                                                  Provider<BroadcastHeartsVisibilityPreference> heartsVisibilityPreferenceProvider,
                                                  Provider<TmgConfigRepository> configRepositoryProvider) {
        return new SettingsRepositoryFactory(preferencesProvider, heartsVisibilityPreferenceProvider, configRepositoryProvider);
    }

    /**
     * Static construction path without providers; the order is preferences, hearts-visibility
     * preference, config repository, the same order get uses.
     */
    public static TmgSettingsRepository newInstance(
            SharedPreferences preferences,
            BroadcastHeartsVisibilityPreference heartsVisibilityPreferences,
            TmgConfigRepository configRepository
    ) {
        return new TmgSettingsRepository(preferences, heartsVisibilityPreferences, configRepository);
    }

    @Override
    public TmgSettingsRepository get() {
        // Java evaluates left to right, so the preferences are requested first and the config
        // repository last; an exception in any lookup prevents construction.
        return newInstance(preferencesProvider.get(), heartsVisibilityPreferenceProvider.get(), configRepositoryProvider.get());
    }
}
