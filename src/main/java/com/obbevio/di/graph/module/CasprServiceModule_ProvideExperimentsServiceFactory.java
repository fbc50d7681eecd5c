/*
 * Provides the experiments service by resolving the CasprAdapter from its provider on every get
 * call and passing it to CasprServiceModule.
 */
package com.obbevio.di.graph.module;

import com.obbevio.caspr.adapter.CasprAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CasprServiceModule_ProvideExperimentsServiceFactory
  implements Factory
{
  public final Provider<CasprAdapter> casprAdapterProvider;
  
  public CasprServiceModule_ProvideExperimentsServiceFactory(Provider<CasprAdapter> casprAdapterProvider)
  {
    this.casprAdapterProvider = casprAdapterProvider;
  }
  
  @Override
  public Object get()
  {
    // A null service from the module is turned into a NullPointerException.
    return Preconditions.checkNotNull(CasprServiceModule.provideExperimentsService(casprAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
