/*
 * Builds the paged stream-history use case on demand. get() reads a repository from the held
 * provider, casts it to StreamHistoryRepository and passes it to
 * StreamHistoryModule.provideStreamHistoryRxPagedContentUseCase, so each call to get() repeats
 * both steps.
 */
package io.wondrous.sns.streamhistory.history;

import io.wondrous.sns.RxPagedContentUseCase;
import io.wondrous.sns.data.StreamHistoryRepository;
import io.wondrous.sns.data.model.SnsStreamHistoryData;
import io.wondrous.sns.di.SnsDataRepositoryProvider;
import io.wondrous.sns.streamhistory.StreamHistoryDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StreamHistoryRxPagedContentUseCaseFactory implements Factory {
  /**
   * Typed as a raw Provider, but the constructor takes a SnsDataRepositoryProvider. get() casts
   * its result to StreamHistoryRepository, so a provider that yields another type fails with
   * ClassCastException when get() runs.
   */
  public final Provider repositoryProvider;

  public StreamHistoryRxPagedContentUseCaseFactory(SnsDataRepositoryProvider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    RxPagedContentUseCase<SnsStreamHistoryData, StreamHistoryDataSource.Factory> rpcuc =
        StreamHistoryModule.provideStreamHistoryRxPagedContentUseCase((StreamHistoryRepository) repositoryProvider.get());
    // The result passes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
    dagger.internal.Preconditions.checkNotNullFromProvides(rpcuc);
    return rpcuc;
  }
}
