/*
 * Produces an AlertsRepository by passing a ContractFacade and a BriteContentResolver, both
 * fetched when get() runs, to UserDataModule.providerAlertsRepository. The constructor only stores
 * the two providers.
 */
package com.obbevio.di.graph.user.module;

import com.squareup.sqlbrite.BriteContentResolver;
import com.obbevio.data.alerts.AlertsRepository;
import com.obbevio.provider.ContractFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDataModule_ProviderAlertsRepositoryFactory implements Factory<AlertsRepository> {
  public final Provider<ContractFacade> contractFacade;

  public final Provider<BriteContentResolver> briteContentResolver;

  public UserDataModule_ProviderAlertsRepositoryFactory(Provider<ContractFacade> contractFacade, Provider<BriteContentResolver> briteContentResolver) {
    this.contractFacade = contractFacade;
    this.briteContentResolver = briteContentResolver;
  }

  @Override
  public AlertsRepository get() {
    // Throws NullPointerException instead of returning a null repository.
    return Preconditions.checkNotNull(UserDataModule.providerAlertsRepository(contractFacade.get(), briteContentResolver.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
