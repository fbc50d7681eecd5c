/*
 * Produces the report service by asking the stored provider for a CasprAdapter and handing it to
 * the static CasprServiceModule.provideReportService each time get runs.
 */
package com.obbevio.di.graph.module;

import com.obbevio.caspr.adapter.CasprAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CasprServiceModule_ProvideReportServiceFactory implements Factory {
  public final Provider<CasprAdapter> casprAdapterProvider;

  public CasprServiceModule_ProvideReportServiceFactory(
      Provider<CasprAdapter> casprAdapterProvider) {
    this.casprAdapterProvider = casprAdapterProvider;
  }

  @Override
  public Object get() {
    // Preconditions.checkNotNull turns a null from the module method into a NullPointerException
    // with this text.
    return Preconditions.checkNotNull(
        CasprServiceModule.provideReportService(casprAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
