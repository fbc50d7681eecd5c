/*
 * Provides the logger service by passing the CasprAdapter, fetched from its provider when get
 * runs, to CasprServiceModule.
 */
package com.obbevio.di.graph.module;

import com.obbevio.caspr.adapter.CasprAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CasprServiceModule_ProvideLoggerServiceFactory
  implements Factory
{
  public final Provider<CasprAdapter> casprAdapterProvider;
  
  public CasprServiceModule_ProvideLoggerServiceFactory(Provider<CasprAdapter> casprAdapterProvider)
  {
    this.casprAdapterProvider = casprAdapterProvider;
  }
  
  @Override
  public Object get()
  {
    // A null logger service throws NullPointerException with this message.
    return Preconditions.checkNotNull(CasprServiceModule.provideLoggerService(casprAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
