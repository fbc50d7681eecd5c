/*
 * Creates a new LevelsGiftsViewModel on each get() call from a level viewer progress source and a
 * config repository. Both are fetched from their providers at call time, in constructor-parameter
 * order.
 */
package io.wondrous.sns.economy;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgressSource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LevelsGiftsViewModel_Factory implements Factory {
  public final Provider<LevelViewerProgressSource> levelViewerProgressSourceProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public LevelsGiftsViewModel_Factory(
      Provider<LevelViewerProgressSource> levelViewerProgressSourceProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // The constructor only stores the providers; no dependency is resolved until get() runs.
    this.levelViewerProgressSourceProvider = levelViewerProgressSourceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public Object get() {
    return new LevelsGiftsViewModel(levelViewerProgressSourceProvider.get(), configRepositoryProvider.get());
  }
}
