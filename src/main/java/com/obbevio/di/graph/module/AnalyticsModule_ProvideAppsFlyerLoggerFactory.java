/*
 * Provider for AnalyticsModule.provideAppsFlyerLogger: get() pulls a Context and the
 * ExperimentsManager from their providers and passes both in.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.experiments.ExperimentsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAppsFlyerLoggerFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<ExperimentsManager> experimentsManagerProvider;

  public AnalyticsModule_ProvideAppsFlyerLoggerFactory(Provider<Context> contextProvider,
      Provider<ExperimentsManager> experimentsManagerProvider) {
    this.contextProvider = contextProvider;
    this.experimentsManagerProvider = experimentsManagerProvider;
  }

  @Override
  public Object get() {
    // Each call re-runs the module method; a null result throws a NullPointerException with the
    // shown message instead of reaching an injected field.
    return Preconditions.checkNotNull(
        AnalyticsModule.provideAppsFlyerLogger(contextProvider.get(), experimentsManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
