/*
 * On each get call, takes a CasprAdapter from the provider given at construction and returns
 * CasprServiceModule.provideSettingsService applied to it.
 */
package com.obbevio.di.graph.module;

import com.obbevio.caspr.adapter.CasprAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CasprServiceModule_ProvideSettingsServiceFactory implements Factory {
  public final Provider<CasprAdapter> casprAdapterProvider;

  public CasprServiceModule_ProvideSettingsServiceFactory(
      Provider<CasprAdapter> casprAdapterProvider) {
    this.casprAdapterProvider = casprAdapterProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached, so every call reaches the module method again; a null return fails at
    // once with a NullPointerException.
    return Preconditions.checkNotNull(
        CasprServiceModule.provideSettingsService(casprAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
