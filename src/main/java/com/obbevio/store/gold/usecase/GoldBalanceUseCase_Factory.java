/*
 * Creates a GoldBalanceUseCase on each get(). It takes the String from stringProvider first, then
 * the IStoreService from storeServiceProvider, and calls both providers every time.
 */
package com.obbevio.store.gold.usecase;

import com.obbevio.service.interfaces.IStoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoldBalanceUseCase_Factory implements Factory<GoldBalanceUseCase> {
  public final Provider<String> stringProvider;

  public final Provider<IStoreService> storeServiceProvider;

  public GoldBalanceUseCase_Factory(Provider<String> stringProvider,
      Provider<IStoreService> storeServiceProvider) {
    this.stringProvider = stringProvider;
    this.storeServiceProvider = storeServiceProvider;
  }

  @Override
  public GoldBalanceUseCase get() {  return new GoldBalanceUseCase(stringProvider.get(), storeServiceProvider.get());
  }
}
