/*
 * Creates a new LevelViewerProgressSource on each get call, passing the LevelRepository its
 * provider returns at that call. No source is cached and no other state is kept.
 */
package io.wondrous.sns.levels.progress.viewer;

import io.wondrous.sns.data.LevelRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LevelViewerProgressSource_Factory implements Factory<LevelViewerProgressSource> {
  public final Provider<LevelRepository> levelRepositoryProvider;

  public LevelViewerProgressSource_Factory(Provider<LevelRepository> levelRepositoryProvider) {
    this.levelRepositoryProvider = levelRepositoryProvider;
  }

  @Override
  public LevelViewerProgressSource get() {
    return new LevelViewerProgressSource(levelRepositoryProvider.get());
  }
}
