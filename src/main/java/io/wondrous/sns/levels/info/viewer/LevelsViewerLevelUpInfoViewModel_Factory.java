/*
 * Creates a new LevelsViewerLevelUpInfoViewModel on every get call, passing it the LevelRepository
 * its provider returns at that moment. The factory keeps no state beyond that provider and caches
 * nothing.
 */
package io.wondrous.sns.levels.info.viewer;

import io.wondrous.sns.data.LevelRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LevelsViewerLevelUpInfoViewModel_Factory implements Factory<LevelsViewerLevelUpInfoViewModel> {
  public final Provider<LevelRepository> levelRepositoryProvider;

  public LevelsViewerLevelUpInfoViewModel_Factory(Provider<LevelRepository> levelRepositoryProvider) {
    this.levelRepositoryProvider = levelRepositoryProvider;
  }

  @Override
  public LevelsViewerLevelUpInfoViewModel get() {
    return new LevelsViewerLevelUpInfoViewModel(levelRepositoryProvider.get());
  }
}
