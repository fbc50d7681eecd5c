/*
 * Dagger factory that keeps one Provider per LiveFeedNavigationViewModel constructor argument and
 * builds the view model from them on demand. Nothing is resolved until get(). Each get() pulls a
 * value from every provider and constructs a new instance, so each call also starts that
 * instance's two live config subscriptions.
 */
package io.wondrous.sns.feed2;

import com.meetme.util.time.SnsClock;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SettingsRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.util.SnsCameras;
import io.wondrous.sns.util.SnsNetworks;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LiveFeedNavigationViewModel_Factory implements Factory {

	public final Provider<SnsAppSpecifics> appSpecificsProvider;
	public final Provider<SnsCameras> camerasProvider;
	public final Provider<SnsNetworks> networksProvider;
	public final Provider<SettingsRepository> settingsRepositoryProvider;
	public final Provider<RxTransformer> rxTransformerProvider;
	public final Provider<ConnectionAlertNagPreference> connectionAlertNagPreferenceProvider;
	public final Provider<VideoRepository> videoRepositoryProvider;
	public final Provider<ConfigRepository> configRepositoryProvider;
	public final Provider<SnsClock> clockProvider;

	/**
	 * Only stores the providers; none is invoked here, so a provider that fails does so only at
	 * the first get().
	 */
	public LiveFeedNavigationViewModel_Factory(Provider<SnsAppSpecifics> appSpecificsProvider, Provider<SnsCameras> camerasProvider, Provider<SnsNetworks> networksProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<RxTransformer> rxTransformerProvider, Provider<ConnectionAlertNagPreference> connectionAlertNagPreferenceProvider, Provider<VideoRepository> videoRepositoryProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<SnsClock> clockProvider) {
		this.appSpecificsProvider = appSpecificsProvider;
		this.camerasProvider = camerasProvider;
		this.networksProvider = networksProvider;
		this.settingsRepositoryProvider = settingsRepositoryProvider;
		this.rxTransformerProvider = rxTransformerProvider;
		this.connectionAlertNagPreferenceProvider = connectionAlertNagPreferenceProvider;
		this.videoRepositoryProvider = videoRepositoryProvider;
		this.configRepositoryProvider = configRepositoryProvider;
		this.clockProvider = clockProvider;
	}

	@Override
	public Object get() {
		// Arguments follow the constructor's parameter order, and the nine types are all distinct,
		// so a misplaced argument fails to compile rather than passing the wrong dependency. No
		// instance is cached between calls.
		return new LiveFeedNavigationViewModel(appSpecificsProvider.get(), camerasProvider.get(), networksProvider.get(), settingsRepositoryProvider.get(), rxTransformerProvider.get(), connectionAlertNagPreferenceProvider.get(), videoRepositoryProvider.get(), configRepositoryProvider.get(), clockProvider.get());
	}
}
