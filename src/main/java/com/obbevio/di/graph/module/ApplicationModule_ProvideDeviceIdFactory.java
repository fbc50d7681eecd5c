/*
 * Supplies the device id from ApplicationModule.provideDeviceId, using the Context held by
 * contextProvider.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDeviceIdFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideDeviceIdFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // The id is not stored, so each get() calls the module again. A null id is turned into a
    // NullPointerException.
    return Preconditions.checkNotNull(
        ApplicationModule.provideDeviceId(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
