/*
 * Creates a ConvertGoldToCreditsUseCase from the StoreApi that storeApiProvider returns, calling
 * that provider again on every get().
 */
package com.obbevio.store.gold.convert.usecase;

import com.obbevio.api.v1.StoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConvertGoldToCreditsUseCase_Factory implements Factory<ConvertGoldToCreditsUseCase> {
  public final Provider<StoreApi> storeApiProvider;

  public ConvertGoldToCreditsUseCase_Factory(Provider<StoreApi> storeApiProvider) {
    this.storeApiProvider = storeApiProvider;
  }

  @Override
  public ConvertGoldToCreditsUseCase get() {  return new ConvertGoldToCreditsUseCase(storeApiProvider.get());
  }
}
