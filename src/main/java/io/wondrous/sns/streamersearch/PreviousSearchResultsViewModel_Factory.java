/*
 * Builds a PreviousSearchResultsViewModel from a profile repository and an RxTransformer, taking a
 * fresh value from each provider on every get().
 */
package io.wondrous.sns.streamersearch;

import dagger.internal.Factory;

import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.rx.RxTransformer;

import javax.inject.Provider;

public final class PreviousSearchResultsViewModel_Factory implements Factory<PreviousSearchResultsViewModel> {
  public final Provider<SnsProfileRepository> profileRepositoryProvider;

  public final Provider<RxTransformer> rxTransformerProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public PreviousSearchResultsViewModel_Factory(Provider<SnsProfileRepository> profileRepositoryProvider, Provider<RxTransformer> rxTransformerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.rxTransformerProvider = rxTransformerProvider;
  }

  @Override
  public PreviousSearchResultsViewModel get() {
    return new PreviousSearchResultsViewModel(profileRepositoryProvider.get(), rxTransformerProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same providers in the same order and
   * returning the result as its Factory interface type.
   */
  public static Factory<PreviousSearchResultsViewModel> create(Provider<SnsProfileRepository> profileRepositoryProvider, Provider<RxTransformer> rxTransformerProvider) {
    return new PreviousSearchResultsViewModel_Factory(profileRepositoryProvider, rxTransformerProvider);
  }
}
