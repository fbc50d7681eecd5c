/*
 * Dagger factory that resolves five providers on each get() and forwards their values, in field
 * order, to UserModule.provideVipRepository. It caches nothing, so each call yields a new
 * VipRepository.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.api.v1.VipApi;
import com.obbevio.data.store.PciRepository;
import com.obbevio.data.store.VipRepository;
import com.obbevio.provider.ContractFacade;
import com.obbevio.util.sync.VipSync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for VipRepository, built from the account id, the VIP API, the card payments, the
 * contract and the VIP sync.
 */
public final class UserModule_ProvideVipRepositoryFactory implements Factory<VipRepository> {
  /**
   * An unqualified String used as the account id, the first argument.
   */
  public final Provider<String> accountId;
  public final Provider<VipApi> vipApi;
  public final Provider<PciRepository> pciRepository;
  public final Provider<ContractFacade> contract;
  public final Provider<VipSync> vipSync;

  public UserModule_ProvideVipRepositoryFactory(Provider<String> accountId, Provider<VipApi> vipApi,
      Provider<PciRepository> pciRepository, Provider<ContractFacade> contract, Provider<VipSync> vipSync) {
    this.accountId = accountId;
    this.vipApi = vipApi;
    this.pciRepository = pciRepository;
    this.contract = contract;
    this.vipSync = vipSync;
  }

  @Override
  public VipRepository get() {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(UserModule.provideVipRepository(accountId.get(), vipApi.get(), pciRepository.get(),
        contract.get(), vipSync.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
