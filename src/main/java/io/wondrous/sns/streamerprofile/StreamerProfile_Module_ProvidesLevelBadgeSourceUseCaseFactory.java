/*
 * Dagger factory for LevelBadgeSourceUseCase. It combines a level repository, a config repository
 * and the screen density of the host fragment. Each get() resolves all three providers and builds
 * a new use case.
 */
package io.wondrous.sns.streamerprofile;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.LevelRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamerProfile_Module_ProvidesLevelBadgeSourceUseCaseFactory implements Factory {

	public final Provider<Fragment> fragment;

	public final Provider<ConfigRepository> configRepository;

	public final Provider<LevelRepository> levelRepository;

	public StreamerProfile_Module_ProvidesLevelBadgeSourceUseCaseFactory(Provider<Fragment> fragment,
			Provider<ConfigRepository> configRepository, Provider<LevelRepository> levelRepository) {
		this.fragment = fragment;
		this.configRepository = configRepository;
		this.levelRepository = levelRepository;
	}

	@Override
	public Object get() {
		// The fragment must already have resources available, because getResources() is called on
		// it below.
		Fragment hostFragment = fragment.get();
		ConfigRepository config = configRepository.get();
		LevelRepository levels = levelRepository.get();
		LevelBadgeSourceUseCase result = new LevelBadgeSourceUseCase(levels, config,
				hostFragment.getResources().getDisplayMetrics().densityDpi);
		// A constructor result is never null, so this check always passes and returns result
		// unchanged.
		Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
		return result;
	}
}
