/*
 * Dagger factory for BroadcastLevelsViewModel: each get() reads the level, config and metadata
 * repository providers in that order and passes their values to a new view model.
 */
package io.wondrous.sns.broadcast;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.LevelRepository;
import io.wondrous.sns.data.MetadataRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BroadcastLevelsViewModel_Factory implements Factory {
  public final Provider<LevelRepository> levelRepositoryProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<MetadataRepository> metadataRepositoryProvider;

  public BroadcastLevelsViewModel_Factory(Provider<LevelRepository> levelRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<MetadataRepository> metadataRepositoryProvider) {
    this.levelRepositoryProvider = levelRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.metadataRepositoryProvider = metadataRepositoryProvider;
  }

  @Override
  public Object get() {
    // Argument order must match the view model constructor, level repository then config then
    // metadata; the providers are read again on every call.
    return new BroadcastLevelsViewModel(levelRepositoryProvider.get(), configRepositoryProvider.get(), metadataRepositoryProvider.get());
  }
}
