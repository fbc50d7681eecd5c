/*
 * Supplies the value of ApplicationModule.provideAppsFlyerId, derived from the Context held by
 * contextProvider.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppsFlyerIdFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAppsFlyerIdFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Every get() recomputes through the module, since the factory keeps no copy. A null
    // identifier raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        ApplicationModule.provideAppsFlyerId(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
