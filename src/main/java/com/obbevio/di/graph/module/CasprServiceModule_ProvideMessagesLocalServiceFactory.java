/*
 * Builds the messages local service on each get call by fetching a CasprAdapter from the stored
 * provider and passing it to the static CasprServiceModule.provideMessagesLocalService.
 */
package com.obbevio.di.graph.module;

import com.obbevio.caspr.adapter.CasprAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CasprServiceModule_ProvideMessagesLocalServiceFactory implements Factory {
  public final Provider<CasprAdapter> casprAdapterProvider;

  public CasprServiceModule_ProvideMessagesLocalServiceFactory(
      Provider<CasprAdapter> casprAdapterProvider) {
    this.casprAdapterProvider = casprAdapterProvider;
  }

  @Override
  public Object get() {
    // A null result throws a NullPointerException with this message rather than reaching the
    // caller.
    return Preconditions.checkNotNull(
        CasprServiceModule.provideMessagesLocalService(casprAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
