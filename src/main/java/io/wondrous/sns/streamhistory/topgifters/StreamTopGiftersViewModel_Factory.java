/*
 * Dagger factory that builds a StreamTopGiftersViewModel from the stream history and config
 * repositories and a follow-user use case, each supplied through a provider.
 */
package io.wondrous.sns.streamhistory.topgifters;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.StreamHistoryRepository;
import io.wondrous.sns.streamhistory.FollowUserUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StreamTopGiftersViewModel_Factory implements Factory<StreamTopGiftersViewModel> {
  public final Provider<StreamHistoryRepository> streamHistoryRepositoryProvider;
  public final Provider<ConfigRepository> configRepositoryProvider;
  public final Provider<FollowUserUseCase> followUserUseCaseProvider;

  public StreamTopGiftersViewModel_Factory(
      Provider<StreamHistoryRepository> streamHistoryRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<FollowUserUseCase> followUserUseCaseProvider) {
    this.streamHistoryRepositoryProvider = streamHistoryRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.followUserUseCaseProvider = followUserUseCaseProvider;
  }

  @Override
  public StreamTopGiftersViewModel get() {
    // Each call resolves the three providers in constructor-argument order and returns a new view
    // model. Reordering these arguments would break the match with the view model's constructor,
    // and this class keeps no instance between calls.
    return new StreamTopGiftersViewModel(streamHistoryRepositoryProvider.get(), configRepositoryProvider.get(),
        followUserUseCaseProvider.get());
  }
}
