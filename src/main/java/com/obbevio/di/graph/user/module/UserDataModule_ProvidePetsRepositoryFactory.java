/*
 * Constructs a PetsRepository by gathering a String, a PetsApi, a ContractFacade and a
 * UserPetConfigPreference from their providers and forwarding them to
 * UserDataModule.providePetsRepository. The constructor stores the providers without calling them,
 * so all resolution waits until get(). No result is cached here; each get() invokes the module
 * method again.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.api.v1.PetsApi;
import com.obbevio.data.pets.PetsRepository;
import com.obbevio.pets.config.UserPetConfigPreference;
import com.obbevio.provider.ContractFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDataModule_ProvidePetsRepositoryFactory implements Factory<PetsRepository> {
  public final Provider<String> stringValue;

  public final Provider<PetsApi> petsApi;

  public final Provider<ContractFacade> contractFacade;

  public final Provider<UserPetConfigPreference> userPetConfigPreference;

  public UserDataModule_ProvidePetsRepositoryFactory(Provider<String> stringValue, Provider<PetsApi> petsApi, Provider<ContractFacade> contractFacade, Provider<UserPetConfigPreference> userPetConfigPreference) {
    this.stringValue = stringValue;
    this.petsApi = petsApi;
    this.contractFacade = contractFacade;
    this.userPetConfigPreference = userPetConfigPreference;
  }

  @Override
  public PetsRepository get() {
    // A null from the module method is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(UserDataModule.providePetsRepository(stringValue.get(), petsApi.get(), contractFacade.get(), userPetConfigPreference.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
