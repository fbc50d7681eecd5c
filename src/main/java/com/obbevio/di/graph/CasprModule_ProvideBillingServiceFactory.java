/*
 * Typed Dagger Factory for the billing service. Each get call pulls a CasprAdapter from its
 * provider and passes it to CasprModule.
 */
package com.obbevio.di.graph;

import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.service.interfaces.IBillingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CasprModule_ProvideBillingServiceFactory implements Factory<IBillingService> {

  public final Provider<CasprAdapter> adapterProvider;

  public CasprModule_ProvideBillingServiceFactory(Provider<CasprAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public IBillingService get() {
    IBillingService actual = CasprModule.provideBillingService(adapterProvider.get());
    // A null result from the provides method is turned into a NullPointerException here rather
    // than returned.
    if (actual == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return actual;
  }

}
