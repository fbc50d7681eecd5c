/*
 * Creates a new LevelsInfoViewModel on each get call from three providers: a Boolean flag, a
 * ConfigRepository and a LevelRepository. Each provider is asked once per call.
 */
package io.wondrous.sns.levels.info;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.LevelRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LevelsInfoViewModel_Factory implements Factory<LevelsInfoViewModel> {
  public final Provider<Boolean> booleanProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<LevelRepository> levelRepositoryProvider;

  public LevelsInfoViewModel_Factory(Provider<Boolean> booleanProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<LevelRepository> levelRepositoryProvider) {
    this.booleanProvider = booleanProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.levelRepositoryProvider = levelRepositoryProvider;
  }

  @Override
  public LevelsInfoViewModel get() {
    // The Boolean is unboxed with booleanValue. If its provider yields null, get throws a
    // NullPointerException before the view model is built.
    return new LevelsInfoViewModel(booleanProvider.get().booleanValue(), configRepositoryProvider.get(), levelRepositoryProvider.get());
  }
}
