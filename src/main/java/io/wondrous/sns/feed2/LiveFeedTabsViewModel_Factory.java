/*
 * Dagger factory that keeps one Provider per LiveFeedTabsViewModel constructor argument, nineteen
 * in all, and builds a new view model on each get(). Eighteen providers are called at construction
 * time. The location provider is instead wrapped with DoubleCheck.lazy, so the view model receives
 * a Lazy that calls the provider only on its first get() and returns that same Location
 * afterwards. A fresh Lazy is made on each get(), so each view model caches its own location and
 * none is shared between instances.
 */
package io.wondrous.sns.feed2;

import android.location.Location;

import com.meetme.util.time.SnsClock;
import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.bonus.payout.StreamerBonusPayoutDialogHelper;
import io.wondrous.sns.data.AnnouncementsRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.NextDateRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.SettingsRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.RxTransformer;
import io.wondrous.sns.livetools.StreamerBonusLiveDataPreference;
import io.wondrous.sns.nextdate.datenight.DateNightStatusChecker;
import io.wondrous.sns.nextdate.datenight.prefs.DateNightCalloutPreference;
import io.wondrous.sns.nextdate.datenight.prefs.DateNightDateTabAnimationPreference;
import io.wondrous.sns.nextdate.datenight.prefs.DateNightLiveTabAnimationPreference;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class LiveFeedTabsViewModel_Factory implements Factory {

	/**
	 * Stored as providers, not values, so each get() asks them again; whether they hand back
	 * shared or new objects depends on their own bindings.
	 */
	public final Provider<SnsAppSpecifics> appSpecificsProvider;
	public final Provider<SnsFeatures> featuresProvider;
	public final Provider<AnnouncementsRepository> announcementsRepositoryProvider;
	public final Provider<VideoRepository> videoRepositoryProvider;
	public final Provider<ConfigRepository> configRepositoryProvider;
	public final Provider<SettingsRepository> settingsRepositoryProvider;
	public final Provider<ProfileRepository> profileRepositoryProvider;
	public final Provider<FollowRepository> followRepositoryProvider;
	public final Provider<InventoryRepository> inventoryRepositoryProvider;
	public final Provider<NextDateRepository> nextDateRepositoryProvider;
	/**
	 * The only provider not called during get(). It runs when the view model first asks its Lazy
	 * for a location, so any failure in it surfaces there instead of at construction.
	 */
	public final Provider<Location> locationProvider;
	public final Provider<StreamerBonusPayoutDialogHelper> payoutDialogHelperProvider;
	public final Provider<StreamerBonusLiveDataPreference> streamerBonusLiveDataPreferenceProvider;
	public final Provider<DateNightCalloutPreference> dateNightCalloutPreferenceProvider;
	public final Provider<DateNightDateTabAnimationPreference> dateNightDateTabAnimationPreferenceProvider;
	public final Provider<DateNightLiveTabAnimationPreference> dateNightLiveTabAnimationPreferenceProvider;
	public final Provider<DateNightStatusChecker> dateNightStatusCheckerProvider;
	public final Provider<RxTransformer> rxTransformerProvider;
	public final Provider<SnsClock> clockProvider;

	/**
	 * Only stores the nineteen providers; no dependency is resolved until get().
	 */
	public LiveFeedTabsViewModel_Factory(Provider<SnsAppSpecifics> appSpecificsProvider, Provider<SnsFeatures> featuresProvider, Provider<AnnouncementsRepository> announcementsRepositoryProvider, Provider<VideoRepository> videoRepositoryProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<FollowRepository> followRepositoryProvider, Provider<InventoryRepository> inventoryRepositoryProvider, Provider<NextDateRepository> nextDateRepositoryProvider, Provider<Location> locationProvider, Provider<StreamerBonusPayoutDialogHelper> payoutDialogHelperProvider, Provider<StreamerBonusLiveDataPreference> streamerBonusLiveDataPreferenceProvider, Provider<DateNightCalloutPreference> dateNightCalloutPreferenceProvider, Provider<DateNightDateTabAnimationPreference> dateNightDateTabAnimationPreferenceProvider, Provider<DateNightLiveTabAnimationPreference> dateNightLiveTabAnimationPreferenceProvider, Provider<DateNightStatusChecker> dateNightStatusCheckerProvider, Provider<RxTransformer> rxTransformerProvider, Provider<SnsClock> clockProvider) {
		this.appSpecificsProvider = appSpecificsProvider;
		this.featuresProvider = featuresProvider;
		this.announcementsRepositoryProvider = announcementsRepositoryProvider;
		this.videoRepositoryProvider = videoRepositoryProvider;
		this.configRepositoryProvider = configRepositoryProvider;
		this.settingsRepositoryProvider = settingsRepositoryProvider;
		this.profileRepositoryProvider = profileRepositoryProvider;
		this.followRepositoryProvider = followRepositoryProvider;
		this.inventoryRepositoryProvider = inventoryRepositoryProvider;
		this.nextDateRepositoryProvider = nextDateRepositoryProvider;
		this.locationProvider = locationProvider;
		this.payoutDialogHelperProvider = payoutDialogHelperProvider;
		this.streamerBonusLiveDataPreferenceProvider = streamerBonusLiveDataPreferenceProvider;
		this.dateNightCalloutPreferenceProvider = dateNightCalloutPreferenceProvider;
		this.dateNightDateTabAnimationPreferenceProvider = dateNightDateTabAnimationPreferenceProvider;
		this.dateNightLiveTabAnimationPreferenceProvider = dateNightLiveTabAnimationPreferenceProvider;
		this.dateNightStatusCheckerProvider = dateNightStatusCheckerProvider;
		this.rxTransformerProvider = rxTransformerProvider;
		this.clockProvider = clockProvider;
	}

	@Override
	public Object get() {
		// Arguments follow the constructor's parameter order, and all nineteen types are distinct,
		// so swapping two, such as the three date-night preferences, fails to compile.
		// DoubleCheck.lazy guards its single call to locationProvider with a lock, so concurrent
		// first reads of the Lazy still resolve the location only once.
		return new LiveFeedTabsViewModel(appSpecificsProvider.get(), featuresProvider.get(), announcementsRepositoryProvider.get(), videoRepositoryProvider.get(), configRepositoryProvider.get(), settingsRepositoryProvider.get(), profileRepositoryProvider.get(), followRepositoryProvider.get(), inventoryRepositoryProvider.get(), nextDateRepositoryProvider.get(), DoubleCheck.lazy(locationProvider), payoutDialogHelperProvider.get(), streamerBonusLiveDataPreferenceProvider.get(), dateNightCalloutPreferenceProvider.get(), dateNightDateTabAnimationPreferenceProvider.get(), dateNightLiveTabAnimationPreferenceProvider.get(), dateNightStatusCheckerProvider.get(), rxTransformerProvider.get(), clockProvider.get());
	}
}
