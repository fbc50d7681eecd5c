/*
 * Dagger Factory that constructs a new ViewerLevelUpServiceViewModel on every get call, resolving
 * the config and level repository providers only at that moment.
 */
package io.wondrous.sns.overlays.viewer;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.LevelRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewerLevelUpServiceViewModel_Factory implements Factory {
  public final Provider<ConfigRepository> configRepository;

  public final Provider<LevelRepository> levelRepository;

  public ViewerLevelUpServiceViewModel_Factory(Provider<ConfigRepository> configRepository,
      Provider<LevelRepository> levelRepository) {
    this.configRepository = configRepository;
    this.levelRepository = levelRepository;
  }

  @Override
  public Object get() {
    // The config repository goes first and the level repository second, matching the view model
    // constructor's parameter order.
    return new ViewerLevelUpServiceViewModel(configRepository.get(), levelRepository.get());
  }
}
