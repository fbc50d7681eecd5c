/*
 * Dagger factory that builds a StreamNewFansViewModel from the stream history and config
 * repositories plus a follow-user use case, each held behind a provider.
 */
package io.wondrous.sns.streamhistory.newfans;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.StreamHistoryRepository;
import io.wondrous.sns.streamhistory.FollowUserUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StreamNewFansViewModel_Factory implements Factory<StreamNewFansViewModel> {
  public final Provider<StreamHistoryRepository> streamHistoryRepositoryProvider;
  public final Provider<ConfigRepository> configRepositoryProvider;
  public final Provider<FollowUserUseCase> followUserUseCaseProvider;

  public StreamNewFansViewModel_Factory(
      Provider<StreamHistoryRepository> streamHistoryRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<FollowUserUseCase> followUserUseCaseProvider) {
    this.streamHistoryRepositoryProvider = streamHistoryRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.followUserUseCaseProvider = followUserUseCaseProvider;
  }

  @Override
  public StreamNewFansViewModel get() {
    // Every get() asks each provider once, in the order of the view model's constructor
    // parameters, and constructs a fresh view model. Nothing is cached here, so any sharing of the
    // dependencies comes from the providers.
    return new StreamNewFansViewModel(streamHistoryRepositoryProvider.get(), configRepositoryProvider.get(),
        followUserUseCaseProvider.get());
  }
}
