/*
 * Provides the auth service by passing the CasprAdapter, resolved from its provider on each get
 * call, to CasprServiceModule.
 */
package com.obbevio.di.graph.module;

import com.obbevio.caspr.adapter.CasprAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CasprServiceModule_ProvideAuthServiceFactory
  implements Factory
{
  public final Provider<CasprAdapter> casprAdapterProvider;
  
  public CasprServiceModule_ProvideAuthServiceFactory(Provider<CasprAdapter> casprAdapterProvider)
  {
    this.casprAdapterProvider = casprAdapterProvider;
  }
  
  @Override
  public Object get()
  {
    // A null service from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(CasprServiceModule.provideAuthService(casprAdapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
