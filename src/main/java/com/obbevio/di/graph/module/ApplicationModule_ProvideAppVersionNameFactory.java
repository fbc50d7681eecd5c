/*
 * Supplies the app version name from ApplicationModule.provideAppVersionName, using the Context in
 * contextProvider.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppVersionNameFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAppVersionNameFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Each call asks the module again, since no value is stored here. A null version name results
    // in NullPointerException.
    return Preconditions.checkNotNull(
        ApplicationModule.provideAppVersionName(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
