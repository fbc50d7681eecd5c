/*
 * Creates a GoldToCreditsExchangeRateUseCase from a StoreApi and a SaveGoldToDatabaseUseCase. Both
 * providers are called on each get(), so every call builds a new use case. The StoreApi is always
 * passed before the save use case, matching the constructor's order.
 */
package com.obbevio.store.gold.convert.usecase;

import com.obbevio.api.v1.StoreApi;
import com.obbevio.data.usecase.SaveGoldToDatabaseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoldToCreditsExchangeRateUseCase_Factory implements Factory<GoldToCreditsExchangeRateUseCase> {
  public final Provider<StoreApi> storeApiProvider;

  public final Provider<SaveGoldToDatabaseUseCase> saveGoldToDatabaseUseCaseProvider;

  public GoldToCreditsExchangeRateUseCase_Factory(Provider<StoreApi> storeApiProvider,
      Provider<SaveGoldToDatabaseUseCase> saveGoldToDatabaseUseCaseProvider) {
    this.storeApiProvider = storeApiProvider;
    this.saveGoldToDatabaseUseCaseProvider = saveGoldToDatabaseUseCaseProvider;
  }

  @Override
  public GoldToCreditsExchangeRateUseCase get() {  return new GoldToCreditsExchangeRateUseCase(storeApiProvider.get(), saveGoldToDatabaseUseCaseProvider.get());
  }
}
