/*
 * Dagger factory that holds a provider for each LiveToolsViewModel dependency. Every get() pulls
 * the profile, metadata and config repositories and builds a new view model from them.
 */
package io.wondrous.sns.livetools;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.ProfileRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LiveToolsViewModel_Factory implements Factory<LiveToolsViewModel> {
  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<MetadataRepository> metadataRepositoryProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public LiveToolsViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<MetadataRepository> metadataRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.metadataRepositoryProvider = metadataRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public LiveToolsViewModel get() {
    // Argument order must match the view model constructor: profile, then metadata, then config
    // repository. Providers are read on each call, not cached.
    return new LiveToolsViewModel(profileRepositoryProvider.get(), metadataRepositoryProvider.get(), configRepositoryProvider.get());
  }
}
