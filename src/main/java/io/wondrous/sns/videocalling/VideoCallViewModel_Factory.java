/*
 * Dagger factory for VideoCallViewModel that gathers ten dependency providers: repositories, the
 * economy manager, shared preferences, the airbrush preference and a use-case selector. The
 * constructor only stores the providers, so building the factory creates no dependency.
 * Dependencies are resolved later, in get(), once per requested view model. Because nothing is
 * cached, two get() calls give two view models, and each dependency is shared between them only if
 * its own provider returns the same object.
 */
package io.wondrous.sns.videocalling;

import android.content.SharedPreferences;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.RelationsRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.VideoCallRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VideoCallViewModel_Factory implements Factory<VideoCallViewModel> {
    /**
     * The ten provider fields are public, final and set once in the constructor. Their declaration
     * order differs from the constructor and get() order, so match them by name, not position,
     * when editing.
     */
    public final Provider<ConfigRepository> configRepositoryProvider;
    public final Provider<GiftsRepository> giftsRepositoryProvider;
    public final Provider<SnsAppSpecifics> snsAppSpecificsProvider;
    public final Provider<SnsEconomyManager> snsEconomyManagerProvider;
    public final Provider<SnsProfileRepository> snsProfileRepositoryProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<VideoCallAirbrushEnabledPreference> videoCallAirbrushEnabledPreferenceProvider;
    public final Provider<VideoCallRepository> videoCallRepositoryProvider;
    public final Provider<RelationsRepository> relationsRepositoryProvider;
    /**
     * The selector provider comes tenth, last in both the constructor and the view model call.
     */
    public final Provider<VideoCallUseCaseSelector> useCaseSelectorProvider;

    /**
     * Parameters arrive in the view model's argument order (app specifics, profile, prefs, config,
     * airbrush, call, gifts, economy, relations, use case selector), not in field declaration order.
     */
    public VideoCallViewModel_Factory(Provider<SnsAppSpecifics> provider, Provider<SnsProfileRepository> provider2, Provider<SharedPreferences> provider3, Provider<ConfigRepository> provider4, Provider<VideoCallAirbrushEnabledPreference> provider5, Provider<VideoCallRepository> provider6, Provider<GiftsRepository> provider7, Provider<SnsEconomyManager> provider8, Provider<RelationsRepository> provider9, Provider<VideoCallUseCaseSelector> provider10) {
        // Every parameter has a distinct Provider type, so storing one in the wrong field fails to
        // compile rather than silently miswiring a dependency.
        this.snsAppSpecificsProvider = provider;
        this.snsProfileRepositoryProvider = provider2;
        this.sharedPreferencesProvider = provider3;
        this.configRepositoryProvider = provider4;
        this.videoCallAirbrushEnabledPreferenceProvider = provider5;
        this.videoCallRepositoryProvider = provider6;
        this.giftsRepositoryProvider = provider7;
        this.snsEconomyManagerProvider = provider8;
        this.relationsRepositoryProvider = provider9;
        this.useCaseSelectorProvider = provider10;
    }

    @Override // javax.inject.Provider
    public VideoCallViewModel get() {
        // Each get() resolves all ten providers and builds a new view model, so this positional
        // order must mirror the VideoCallViewModel constructor.
        return new VideoCallViewModel(this.snsAppSpecificsProvider.get(), this.snsProfileRepositoryProvider.get(), this.sharedPreferencesProvider.get(), this.configRepositoryProvider.get(), this.videoCallAirbrushEnabledPreferenceProvider.get(), this.videoCallRepositoryProvider.get(), this.giftsRepositoryProvider.get(), this.snsEconomyManagerProvider.get(), this.relationsRepositoryProvider.get(), this.useCaseSelectorProvider.get());
    }
}
