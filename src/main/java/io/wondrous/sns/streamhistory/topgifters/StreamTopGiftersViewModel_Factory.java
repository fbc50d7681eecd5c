package io.wondrous.sns.streamhistory.topgifters;

import io.wondrous.sns.data.StreamHistoryRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a top-gifters view model. Each get() draws the repository afresh.
 */
public final class StreamTopGiftersViewModel_Factory implements Factory<StreamTopGiftersViewModel> {
  public final Provider<StreamHistoryRepository> streamHistoryRepositoryProvider;

  public StreamTopGiftersViewModel_Factory(
      Provider<StreamHistoryRepository> streamHistoryRepositoryProvider) {
    this.streamHistoryRepositoryProvider = streamHistoryRepositoryProvider;
  }

  @Override
  public StreamTopGiftersViewModel get() {
    // Returns a new instance on every call; nothing is cached here.
    return new StreamTopGiftersViewModel(streamHistoryRepositoryProvider.get());
  }
}
