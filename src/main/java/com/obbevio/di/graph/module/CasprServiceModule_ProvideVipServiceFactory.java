/*
 * Yields the Vip service by calling CasprServiceModule.provideVipService with a CasprAdapter from
 * the stored provider on every get call.
 */
package com.obbevio.di.graph.module;

import com.obbevio.caspr.adapter.CasprAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CasprServiceModule_ProvideVipServiceFactory implements Factory {
  public final Provider<CasprAdapter> casprAdapterProvider;

  public CasprServiceModule_ProvideVipServiceFactory(Provider<CasprAdapter> casprAdapterProvider) {
    this.casprAdapterProvider = casprAdapterProvider;
  }

  @Override
  public Object get() {
    // A null from the module method ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        CasprServiceModule.provideVipService(casprAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
