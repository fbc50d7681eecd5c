package io.wondrous.sns.streamhistory.newfans;

import io.wondrous.sns.data.StreamHistoryRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new-fans view model. Each get() draws the repository afresh from its provider.
 */
public final class StreamNewFansViewModel_Factory implements Factory<StreamNewFansViewModel> {
  public final Provider<StreamHistoryRepository> streamHistoryRepositoryProvider;

  public StreamNewFansViewModel_Factory(
      Provider<StreamHistoryRepository> streamHistoryRepositoryProvider) {
    this.streamHistoryRepositoryProvider = streamHistoryRepositoryProvider;
  }

  @Override
  public StreamNewFansViewModel get() {
    // Returns a new instance on every call; nothing is cached here.
    return new StreamNewFansViewModel(streamHistoryRepositoryProvider.get());
  }
}
