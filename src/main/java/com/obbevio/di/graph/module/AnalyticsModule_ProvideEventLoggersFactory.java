/*
 * Provider for AnalyticsModule.provideEventLoggers: get() pulls a Context, the ExperimentsManager
 * and an AppsFlyerLogger from their providers and hands all three to that method, rejecting a null
 * result.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideEventLoggersFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<ExperimentsManager> experimentsManagerProvider;

  /**
   * The AppsFlyerLogger arrives as a finished object, so the graph needs a binding for that type
   * before this factory can produce anything.
   */
  public final Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  public AnalyticsModule_ProvideEventLoggersFactory(Provider<Context> contextProvider,
      Provider<ExperimentsManager> experimentsManagerProvider,
      Provider<AppsFlyerLogger> appsFlyerLoggerProvider) {
    this.contextProvider = contextProvider;
    this.experimentsManagerProvider = experimentsManagerProvider;
    this.appsFlyerLoggerProvider = appsFlyerLoggerProvider;
  }

  @Override
  public Object get() {
    // Providers are asked in argument order on each call; nothing from an earlier call is reused
    // here.
    return Preconditions.checkNotNull(
        AnalyticsModule.provideEventLoggers(contextProvider.get(), experimentsManagerProvider.get(), appsFlyerLoggerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
