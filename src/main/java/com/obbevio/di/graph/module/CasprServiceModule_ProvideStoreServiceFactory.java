/*
 * Returns the store service from the static CasprServiceModule.provideStoreService, fed with a
 * CasprAdapter drawn from the stored provider whenever get is called.
 */
package com.obbevio.di.graph.module;

import com.obbevio.caspr.adapter.CasprAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CasprServiceModule_ProvideStoreServiceFactory implements Factory {
  public final Provider<CasprAdapter> casprAdapterProvider;

  public CasprServiceModule_ProvideStoreServiceFactory(
      Provider<CasprAdapter> casprAdapterProvider) {
    this.casprAdapterProvider = casprAdapterProvider;
  }

  @Override
  public Object get() {
    // If the module method returns null, checkNotNull throws a NullPointerException with the
    // message shown.
    return Preconditions.checkNotNull(
        CasprServiceModule.provideStoreService(casprAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
