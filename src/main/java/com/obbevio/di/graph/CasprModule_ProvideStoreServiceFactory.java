/*
 * Supplies the store service on demand: each get pulls a CasprAdapter from the injected provider,
 * hands it to CasprModule.provideStoreService and refuses a null result.
 */
package com.obbevio.di.graph;

import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.service.interfaces.IStoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CasprModule_ProvideStoreServiceFactory implements Factory {
  public final Provider<CasprAdapter> casprAdapterProvider;

  public CasprModule_ProvideStoreServiceFactory(Provider<CasprAdapter> casprAdapterProvider) {
    this.casprAdapterProvider = casprAdapterProvider;
  }

  @Override
  public Object get() {
    IStoreService result = CasprModule.provideStoreService(casprAdapterProvider.get());
    // A null from the module method stops here as a NullPointerException with this message, so
    // callers never receive null.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
