/*
 * Dagger factory that builds a new CreditsBalanceUseCase on each get call, taking the BillingRepo
 * from the stored provider at that moment rather than when the factory is constructed.
 */
package com.obbevio.store.credits.usecase;

import com.obbevio.data.BillingRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditsBalanceUseCase_Factory
    implements Factory<CreditsBalanceUseCase> {
  public final Provider<BillingRepo> billingRepoProvider;

  public CreditsBalanceUseCase_Factory(Provider<BillingRepo> billingRepoProvider) {
    this.billingRepoProvider = billingRepoProvider;
  }

  @Override
  public CreditsBalanceUseCase get() {
    return new CreditsBalanceUseCase(billingRepoProvider.get());
  }
}
