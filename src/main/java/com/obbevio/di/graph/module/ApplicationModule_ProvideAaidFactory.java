/*
 * Supplies the value of ApplicationModule.provideAaid, computed from the Context in
 * contextProvider.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAaidFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAaidFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // The value is not stored, so every get() calls the module again. A null result is rejected
    // with NullPointerException.
    return Preconditions.checkNotNull(
        ApplicationModule.provideAaid(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
