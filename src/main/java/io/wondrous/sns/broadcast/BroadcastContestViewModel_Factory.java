/*
 * Dagger factory for BroadcastContestViewModel that builds a new view model on each get() from the
 * SnsFeatures and ConfigRepository providers, features first.
 */
package io.wondrous.sns.broadcast;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.data.ConfigRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BroadcastContestViewModel_Factory implements Factory {
  public final Provider<SnsFeatures> snsFeaturesProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public BroadcastContestViewModel_Factory(Provider<SnsFeatures> snsFeaturesProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.snsFeaturesProvider = snsFeaturesProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public Object get() {
    // Both providers are asked again on every call, so this factory reuses no instance.
    return new BroadcastContestViewModel(snsFeaturesProvider.get(), configRepositoryProvider.get());
  }
}
