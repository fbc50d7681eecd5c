/*
 * Dagger factory that builds a StreamViewersViewModel from the stream history and config
 * repositories and a follow-user use case, each obtained from a provider.
 */
package io.wondrous.sns.streamhistory.viewers;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.StreamHistoryRepository;
import io.wondrous.sns.streamhistory.FollowUserUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StreamViewersViewModel_Factory implements Factory<StreamViewersViewModel> {
  public final Provider<StreamHistoryRepository> streamHistoryRepositoryProvider;
  public final Provider<ConfigRepository> configRepositoryProvider;
  public final Provider<FollowUserUseCase> followUserUseCaseProvider;

  public StreamViewersViewModel_Factory(
      Provider<StreamHistoryRepository> streamHistoryRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<FollowUserUseCase> followUserUseCaseProvider) {
    this.streamHistoryRepositoryProvider = streamHistoryRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.followUserUseCaseProvider = followUserUseCaseProvider;
  }

  @Override
  public StreamViewersViewModel get() {
    // On every get(), each provider is queried once, in the order the view model's constructor
    // expects, and a new view model is returned. No result is stored, so reuse of the dependencies
    // is decided by the providers alone.
    return new StreamViewersViewModel(streamHistoryRepositoryProvider.get(), configRepositoryProvider.get(),
        followUserUseCaseProvider.get());
  }
}
