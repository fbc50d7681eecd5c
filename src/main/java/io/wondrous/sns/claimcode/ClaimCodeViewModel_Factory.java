/*
 * Builds a ClaimCodeViewModel from three injected providers: a claim-code repository, an Rx
 * transformer and the host economy. The providers are stored at construction and resolved only
 * inside get, so dependencies are looked up each time get runs rather than when the factory is
 * built. Each get call returns a new view model.
 */
package io.wondrous.sns.claimcode;

import io.wondrous.sns.data.ClaimCodeRepository;
import io.wondrous.sns.data.economy.SnsHostEconomy;
import io.wondrous.sns.data.rx.RxTransformer;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ClaimCodeViewModel_Factory implements Factory<ClaimCodeViewModel> {
  public final Provider<ClaimCodeRepository> repositoryProvider;

  public final Provider<RxTransformer> transformerProvider;

  public final Provider<SnsHostEconomy> economyProvider;

  public ClaimCodeViewModel_Factory(
      Provider<ClaimCodeRepository> repositoryProvider,
      Provider<RxTransformer> transformerProvider,
      Provider<SnsHostEconomy> economyProvider) {
    this.repositoryProvider = repositoryProvider;
    this.transformerProvider = transformerProvider;
    this.economyProvider = economyProvider;
  }

  @Override
  public ClaimCodeViewModel get() {
    // Arguments follow the ClaimCodeViewModel constructor order of repository, transformer,
    // economy, and each provider's get runs once per view model built.
    return new ClaimCodeViewModel(repositoryProvider.get(), transformerProvider.get(), economyProvider.get());
  }
}
