/*
 * Supplies a PciRepository by passing a StoreApi and a PciApi, both read from providers when get()
 * runs, to UserModule.providePciRepository. Its output is the input type of
 * UserModule_ProvideGoldRepositoryFactory.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.api.v1.PciApi;
import com.obbevio.api.v1.StoreApi;
import com.obbevio.data.store.PciRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidePciRepositoryFactory implements Factory<PciRepository> {
  public final Provider<StoreApi> storeApi;

  public final Provider<PciApi> pciApi;

  public UserModule_ProvidePciRepositoryFactory(Provider<StoreApi> storeApi, Provider<PciApi> pciApi) {
    this.storeApi = storeApi;
    this.pciApi = pciApi;
  }

  @Override
  public PciRepository get() {
    // A null result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(UserModule.providePciRepository(storeApi.get(), pciApi.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
