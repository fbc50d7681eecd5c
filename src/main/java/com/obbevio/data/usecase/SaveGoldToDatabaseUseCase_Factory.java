/*
 * A Dagger factory that builds a SaveGoldToDatabaseUseCase from whatever the ContractFacade
 * provider returns.
 */
package com.obbevio.data.usecase;

import com.obbevio.provider.ContractFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SaveGoldToDatabaseUseCase on every call.
 */
public final class SaveGoldToDatabaseUseCase_Factory implements Factory<SaveGoldToDatabaseUseCase> {
  public final Provider<ContractFacade> contractProvider;

  public SaveGoldToDatabaseUseCase_Factory(Provider<ContractFacade> contractProvider) {
    this.contractProvider = contractProvider;
  }

  /**
   * No scope is kept: each get asks contractProvider again and returns a new use case, so two
   * injections never share one instance.
   */
  @Override
  public SaveGoldToDatabaseUseCase get() {  return new SaveGoldToDatabaseUseCase(contractProvider.get());
  }

  public static SaveGoldToDatabaseUseCase_Factory create(Provider<ContractFacade> contractProvider) {
    return new SaveGoldToDatabaseUseCase_Factory(contractProvider);
  }
}
