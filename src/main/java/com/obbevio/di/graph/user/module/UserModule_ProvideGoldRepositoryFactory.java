/*
 * Returns a GoldRepository built by UserModule.provideGoldRepository from a PciRepository, which
 * is the type UserModule_ProvidePciRepositoryFactory in this package produces.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.data.store.GoldRepository;
import com.obbevio.data.store.PciRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideGoldRepositoryFactory implements Factory<GoldRepository> {
  public final Provider<PciRepository> pciRepository;

  public UserModule_ProvideGoldRepositoryFactory(Provider<PciRepository> pciRepository) {
    this.pciRepository = pciRepository;
  }

  @Override
  public GoldRepository get() {
    // A null GoldRepository throws NullPointerException.
    return Preconditions.checkNotNull(UserModule.provideGoldRepository(pciRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
