package io.wondrous.sns.streamhistory.viewers;

import io.wondrous.sns.data.StreamHistoryRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a viewers view model. Each get() draws the repository afresh.
 */
public final class StreamViewersViewModel_Factory implements Factory<StreamViewersViewModel> {
  public final Provider<StreamHistoryRepository> streamHistoryRepositoryProvider;

  public StreamViewersViewModel_Factory(
      Provider<StreamHistoryRepository> streamHistoryRepositoryProvider) {
    this.streamHistoryRepositoryProvider = streamHistoryRepositoryProvider;
  }

  @Override
  public StreamViewersViewModel get() {
    // Returns a new instance on every call; nothing is cached here.
    return new StreamViewersViewModel(streamHistoryRepositoryProvider.get());
  }
}
