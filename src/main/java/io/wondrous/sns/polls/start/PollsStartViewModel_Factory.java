/*
 * Builds a PollsStartViewModel from four injected providers: polls repository, economy manager,
 * config repository and Rx transformer. Each get returns a new view model.
 */
package io.wondrous.sns.polls.start;

import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.PollsRepository;
import io.wondrous.sns.data.rx.RxTransformer;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PollsStartViewModel_Factory implements Factory {
  public final Provider<PollsRepository> pollsRepositoryProvider;

  public final Provider<SnsEconomyManager> snsEconomyManagerProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<RxTransformer> rxTransformerProvider;

  public PollsStartViewModel_Factory(Provider<PollsRepository> pollsRepositoryProvider,
      Provider<SnsEconomyManager> snsEconomyManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<RxTransformer> rxTransformerProvider) {
    this.pollsRepositoryProvider = pollsRepositoryProvider;
    this.snsEconomyManagerProvider = snsEconomyManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.rxTransformerProvider = rxTransformerProvider;
  }

  @Override
  public Object get() {
    // Every provider is called once per get, in the constructor's parameter order; swapping
    // arguments of the same type here would not compile, but reordering the providers in the
    // constructor would change which value lands where.
    return new PollsStartViewModel(pollsRepositoryProvider.get(), snsEconomyManagerProvider.get(), configRepositoryProvider.get(), rxTransformerProvider.get());
  }
}
