/*
 * Builds the messages service on each get call: the stored provider yields a CasprAdapter, which
 * goes to the static CasprServiceModule.provideMessagesService.
 */
package com.obbevio.di.graph.module;

import com.obbevio.caspr.adapter.CasprAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CasprServiceModule_ProvideMessagesServiceFactory implements Factory {
  public final Provider<CasprAdapter> casprAdapterProvider;

  public CasprServiceModule_ProvideMessagesServiceFactory(
      Provider<CasprAdapter> casprAdapterProvider) {
    this.casprAdapterProvider = casprAdapterProvider;
  }

  @Override
  public Object get() {
    // The adapter is requested again on every call and not kept here; a null service throws a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        CasprServiceModule.provideMessagesService(casprAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
