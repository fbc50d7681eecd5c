/*
 * Dagger factory for LiveFeedBattlesViewModel. It holds providers for the data source factory and
 * the profile repository and builds the view model from them on request.
 */
package io.wondrous.sns.feed2;

import io.wondrous.sns.data.ProfileRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LiveFeedBattlesViewModel_Factory implements Factory {
	public final Provider<SnsDataSourceLiveFeedBattles.Factory> dataSourceFactoryProvider;
	public final Provider<ProfileRepository> profileRepositoryProvider;

	public LiveFeedBattlesViewModel_Factory(Provider<SnsDataSourceLiveFeedBattles.Factory> dataSourceFactoryProvider2,
			Provider<ProfileRepository> profileRepositoryProvider2) {
		dataSourceFactoryProvider = dataSourceFactoryProvider2;
		profileRepositoryProvider = profileRepositoryProvider2;
	}

	/**
	 * Every call reads both providers afresh and returns a new view model; nothing is cached here.
	 */
	@Override
	public Object get() {
		SnsDataSourceLiveFeedBattles.Factory dataSourceFactory = dataSourceFactoryProvider.get();
		ProfileRepository profileRepository = profileRepositoryProvider.get();
		return new LiveFeedBattlesViewModel(dataSourceFactory, profileRepository);
	}
}
