/*
 * Dagger factory that builds a StreamHistoryViewModel from a stream history repository, a config
 * repository and a profile repository, each drawn from its own provider.
 */
package io.wondrous.sns.streamhistory.history;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.StreamHistoryRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StreamHistoryViewModel_Factory implements Factory<StreamHistoryViewModel> {
  public final Provider<StreamHistoryRepository> streamHistoryRepositoryProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public StreamHistoryViewModel_Factory(Provider<StreamHistoryRepository> streamHistoryRepositoryProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.streamHistoryRepositoryProvider = streamHistoryRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public StreamHistoryViewModel get() {
    // Each get() call queries all three providers again, in the order the view model's constructor
    // takes them, and returns a new view model. This class keeps no instance, so whether calls
    // share dependencies depends only on what the providers return.
    return new StreamHistoryViewModel(streamHistoryRepositoryProvider.get(), configRepositoryProvider.get(), profileRepositoryProvider.get());
  }
}
