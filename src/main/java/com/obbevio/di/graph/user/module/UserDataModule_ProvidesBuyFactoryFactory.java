/*
 * Makes a BuyFactory through UserDataModule.providesBuyFactory from a ContractFacade and a
 * StoreApi. Each is resolved from its provider on every get() call, and this class retains no
 * instance.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.api.v1.StoreApi;
import com.obbevio.model.api.factory.BuyFactory;
import com.obbevio.provider.ContractFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDataModule_ProvidesBuyFactoryFactory implements Factory<BuyFactory> {
  public final Provider<ContractFacade> contractFacade;

  public final Provider<StoreApi> storeApi;

  public UserDataModule_ProvidesBuyFactoryFactory(Provider<ContractFacade> contractFacade, Provider<StoreApi> storeApi) {
    this.contractFacade = contractFacade;
    this.storeApi = storeApi;
  }

  @Override
  public BuyFactory get() {
    // NullPointerException replaces any null from the module method.
    return Preconditions.checkNotNull(UserDataModule.providesBuyFactory(contractFacade.get(), storeApi.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
