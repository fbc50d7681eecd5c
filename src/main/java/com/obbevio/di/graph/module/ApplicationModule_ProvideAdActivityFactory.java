/*
 * Supplies the ad activity value from ApplicationModule.provideAdActivity, which receives a
 * Context and an ExperimentsManager.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.experiments.ExperimentsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAdActivityFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<ExperimentsManager> experimentsManagerProvider;

  public ApplicationModule_ProvideAdActivityFactory(Provider<Context> contextProvider,
      Provider<ExperimentsManager> experimentsManagerProvider) {
    this.contextProvider = contextProvider;
    this.experimentsManagerProvider = experimentsManagerProvider;
  }

  @Override
  public Object get() {
    // Context is resolved before ExperimentsManager because arguments are evaluated left to right.
    // Both lookups repeat on every call, and a null module result throws NullPointerException.
    return Preconditions.checkNotNull(
        ApplicationModule.provideAdActivity(contextProvider.get(), experimentsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
