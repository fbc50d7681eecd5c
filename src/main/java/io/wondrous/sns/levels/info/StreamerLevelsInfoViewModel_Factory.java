/*
 * Creates a new StreamerLevelsInfoViewModel on every get call, passing it the LevelRepository its
 * provider returns at that moment. The factory holds no other state and caches nothing.
 */
package io.wondrous.sns.levels.info;

import io.wondrous.sns.data.LevelRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StreamerLevelsInfoViewModel_Factory implements Factory<StreamerLevelsInfoViewModel> {
  public final Provider<LevelRepository> levelRepositoryProvider;

  public StreamerLevelsInfoViewModel_Factory(Provider<LevelRepository> levelRepositoryProvider) {
    this.levelRepositoryProvider = levelRepositoryProvider;
  }

  @Override
  public StreamerLevelsInfoViewModel get() {
    return new StreamerLevelsInfoViewModel(levelRepositoryProvider.get());
  }
}
