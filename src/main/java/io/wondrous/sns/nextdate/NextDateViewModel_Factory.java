/*
 * Builds a new NextDateViewModel on every get() from three public provider fields, which must be
 * assigned before the first call or get() throws NullPointerException.
 */
package io.wondrous.sns.nextdate;

import dagger.internal.Factory;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.NextDateRepository;
import io.wondrous.sns.data.rx.RxTransformer;

import javax.inject.Provider;

public final class NextDateViewModel_Factory implements Factory<NextDateViewModel> {
  public Provider<NextDateRepository> nextDateRepositoryProvider;

  public Provider<ConfigRepository> configRepositoryProvider;

  public Provider<RxTransformer> rxTransformerProvider;

  @Override
  public NextDateViewModel get() {
    // The arguments follow the constructor's order: next-date repository, config repository, Rx
    // transformer.
    return new NextDateViewModel(
        nextDateRepositoryProvider.get(), configRepositoryProvider.get(), rxTransformerProvider.get());
  }
}
