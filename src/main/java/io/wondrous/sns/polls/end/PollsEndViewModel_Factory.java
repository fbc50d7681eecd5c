/*
 * Builds a PollsEndViewModel from an injected PollsRepository and an RxTransformer. Both are taken
 * from their providers each time get is called.
 */
package io.wondrous.sns.polls.end;

import io.wondrous.sns.data.PollsRepository;
import io.wondrous.sns.data.rx.RxTransformer;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PollsEndViewModel_Factory implements Factory {
  public final Provider<PollsRepository> pollsRepositoryProvider;

  public final Provider<RxTransformer> rxTransformerProvider;

  public PollsEndViewModel_Factory(Provider<PollsRepository> pollsRepositoryProvider,
      Provider<RxTransformer> rxTransformerProvider) {
    this.pollsRepositoryProvider = pollsRepositoryProvider;
    this.rxTransformerProvider = rxTransformerProvider;
  }

  @Override
  public Object get() {
    // Arguments follow the view model's constructor order: repository first, then transformer.
    return new PollsEndViewModel(pollsRepositoryProvider.get(), rxTransformerProvider.get());
  }
}
