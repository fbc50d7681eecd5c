/*
 * Typed Dagger Factory for the report service. Each get call obtains an adapter from the provider
 * and passes it to CasprModule.
 */
package com.obbevio.di.graph;

import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.service.interfaces.IReportService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CasprModule_ProvideReportServiceFactory implements Factory<IReportService> {

  public final Provider<CasprAdapter> adapterProvider;

  public CasprModule_ProvideReportServiceFactory(Provider<CasprAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public IReportService get() {
    IReportService actual = CasprModule.provideReportService(adapterProvider.get());
    // Because the provides method is not @Nullable, a null result throws here.
    if (actual == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return actual;
  }

}
