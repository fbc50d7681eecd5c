/*
 * Yields a ContractFacade by passing a String and a ContentResolver, both read from their
 * providers on every get(), to UserDataModule.provideContractFacade. Several other factories in
 * this package take a ContractFacade provider, so this type feeds them.
 */
package com.obbevio.di.graph.user.module;

import android.content.ContentResolver;

import com.obbevio.provider.ContractFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDataModule_ProvideContractFacadeFactory implements Factory<ContractFacade> {
  public final Provider<String> stringValue;

  public final Provider<ContentResolver> contentResolver;

  public UserDataModule_ProvideContractFacadeFactory(Provider<String> stringValue, Provider<ContentResolver> contentResolver) {
    this.stringValue = stringValue;
    this.contentResolver = contentResolver;
  }

  @Override
  public ContractFacade get() {
    // A null facade is rejected with NullPointerException.
    return Preconditions.checkNotNull(UserDataModule.provideContractFacade(stringValue.get(), contentResolver.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
