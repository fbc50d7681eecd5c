/*
 * Creates a new LevelStreamerProgressSource on each get call, passing the LevelRepository its
 * provider returns at that call. The factory caches no source and holds no state beyond that
 * provider.
 */
package io.wondrous.sns.levels.progress.streamer;

import io.wondrous.sns.data.LevelRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LevelStreamerProgressSource_Factory implements Factory<LevelStreamerProgressSource> {
  public final Provider<LevelRepository> levelRepositoryProvider;

  public LevelStreamerProgressSource_Factory(Provider<LevelRepository> levelRepositoryProvider) {
    this.levelRepositoryProvider = levelRepositoryProvider;
  }

  @Override
  public LevelStreamerProgressSource get() {
    return new LevelStreamerProgressSource(levelRepositoryProvider.get());
  }
}
