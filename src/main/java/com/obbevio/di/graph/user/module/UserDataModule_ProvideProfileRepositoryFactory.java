/*
 * Provides a ProfileRepository built by UserDataModule.provideProfileRepository from RxContracts,
 * a TmgEconomyApi and an AccountApi. RxContracts is the type
 * UserDataModule_ProvideRxContractsFactory returns. The resulting ProfileRepository is the type
 * taken by the rewarded-video and targeting factories in this package.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.api.v1.AccountApi;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.provider.RxContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;

import javax.inject.Provider;

public final class UserDataModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  public final Provider<RxContracts> rxContracts;

  public final Provider<TmgEconomyApi> tmgEconomyApi;

  public final Provider<AccountApi> accountApi;

  public UserDataModule_ProvideProfileRepositoryFactory(Provider<RxContracts> rxContracts, Provider<TmgEconomyApi> tmgEconomyApi, Provider<AccountApi> accountApi) {
    this.rxContracts = rxContracts;
    this.tmgEconomyApi = tmgEconomyApi;
    this.accountApi = accountApi;
  }

  @Override
  public ProfileRepository get() {
    // Rejects a null repository with NullPointerException and the stated message.
    return Preconditions.checkNotNull(UserDataModule.provideProfileRepository(rxContracts.get(), tmgEconomyApi.get(), accountApi.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
