/*
 * Creates a StreamHistoryViewModel from four providers: three repository providers and the
 * use-case factory, which builds a new use case on each call. Each get() pulls one value from
 * every provider and constructs a new view model, so instances are never shared between calls to
 * this factory.
 */
package io.wondrous.sns.streamhistory.history;

import io.wondrous.sns.RxPagedContentUseCase;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.di.SnsRepositoryProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StreamHistoryViewModelFactory implements Factory {
  public final Provider snsProfileRepositoryProvider;

  public final Provider configRepositoryProvider;

  public final Provider profileRepositoryProvider;

  public final Provider rpcucProvider;

  public StreamHistoryViewModelFactory(
      SnsRepositoryProvider snsProfileRepositoryProvider,
      SnsRepositoryProvider configRepositoryProvider,
      SnsRepositoryProvider profileRepositoryProvider,
      StreamHistoryRxPagedContentUseCaseFactory rpcucProvider) {
    this.snsProfileRepositoryProvider = snsProfileRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.rpcucProvider = rpcucProvider;
  }

  @Override
  public final Object get() {
    // Arguments are cast in constructor order. Each of the three SnsRepositoryProvider arguments
    // must yield the type cast here, or get() throws ClassCastException.
    return new StreamHistoryViewModel((SnsProfileRepository) snsProfileRepositoryProvider.get(), (ConfigRepository) configRepositoryProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (RxPagedContentUseCase) rpcucProvider.get());
  }
}
