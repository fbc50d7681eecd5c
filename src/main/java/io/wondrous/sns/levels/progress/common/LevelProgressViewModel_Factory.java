/*
 * Creates a new LevelProgressViewModel on every get call from the user id String and the
 * LevelProgressSource its two providers return at that call. Nothing is cached between calls.
 */
package io.wondrous.sns.levels.progress.common;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LevelProgressViewModel_Factory implements Factory<LevelProgressViewModel> {
  public final Provider<String> userIdProvider;

  public final Provider<LevelProgressSource> sourceProvider;

  public LevelProgressViewModel_Factory(Provider<String> userIdProvider,
      Provider<LevelProgressSource> sourceProvider) {
    this.userIdProvider = userIdProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public LevelProgressViewModel get() {
    return new LevelProgressViewModel(userIdProvider.get(), sourceProvider.get());
  }
}
