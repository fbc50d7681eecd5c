/*
 * Builds a PollsVoteViewModel from four injected providers: polls repository, Rx transformer,
 * economy manager and host economy. Each get creates a new instance.
 */
package io.wondrous.sns.polls.votes;

import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.data.PollsRepository;
import io.wondrous.sns.data.economy.SnsHostEconomy;
import io.wondrous.sns.data.rx.RxTransformer;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PollsVoteViewModel_Factory implements Factory {
  public final Provider<PollsRepository> pollsRepositoryProvider;

  public final Provider<RxTransformer> rxTransformerProvider;

  public final Provider<SnsEconomyManager> snsEconomyManagerProvider;

  public final Provider<SnsHostEconomy> snsHostEconomyProvider;

  public PollsVoteViewModel_Factory(Provider<PollsRepository> pollsRepositoryProvider,
      Provider<RxTransformer> rxTransformerProvider,
      Provider<SnsEconomyManager> snsEconomyManagerProvider,
      Provider<SnsHostEconomy> snsHostEconomyProvider) {
    this.pollsRepositoryProvider = pollsRepositoryProvider;
    this.rxTransformerProvider = rxTransformerProvider;
    this.snsEconomyManagerProvider = snsEconomyManagerProvider;
    this.snsHostEconomyProvider = snsHostEconomyProvider;
  }

  @Override
  public Object get() {
    // The providers are called in the same order as the view model constructor's parameters, and
    // each call of get asks every provider again instead of reusing earlier values.
    return new PollsVoteViewModel(pollsRepositoryProvider.get(), rxTransformerProvider.get(), snsEconomyManagerProvider.get(), snsHostEconomyProvider.get());
  }
}
