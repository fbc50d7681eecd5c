/*
 * Provider for AnalyticsModule.provideAnalyticsManager: each get() pulls a Context, the
 * AuthenticationManager, the Loggers and an ExecutorService from their providers and passes them
 * to that method in the same order. The Loggers input ties this binding to whatever the graph maps
 * to that type.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.util.analytics.base.Loggers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsManagerFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<AuthenticationManager> authManagerProvider;

  public final Provider<Loggers> loggersProvider;

  /**
   * Typed as ExecutorService, so the graph must hold a binding of exactly that type for this
   * input.
   */
  public final Provider<ExecutorService> executorServiceProvider;

  public AnalyticsModule_ProvideAnalyticsManagerFactory(Provider<Context> contextProvider,
      Provider<AuthenticationManager> authManagerProvider, Provider<Loggers> loggersProvider,
      Provider<ExecutorService> executorServiceProvider) {
    this.contextProvider = contextProvider;
    this.authManagerProvider = authManagerProvider;
    this.loggersProvider = loggersProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public Object get() {
    // All four providers are resolved on every call, so unscoped ones hand in fresh objects each
    // time; a null result throws a NullPointerException with the shown message.
    return Preconditions.checkNotNull(
        AnalyticsModule.provideAnalyticsManager(contextProvider.get(), authManagerProvider.get(), loggersProvider.get(), executorServiceProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
