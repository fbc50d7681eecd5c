/*
 * Provider for AnalyticsModule.provideFirebaseAnalytics: get() pulls a Context and passes it to
 * that method, throwing if the result is null.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFirebaseAnalyticsFactory implements Factory {
  public final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideFirebaseAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // No instance is kept here; each call asks the module method again.
    return Preconditions.checkNotNull(
        AnalyticsModule.provideFirebaseAnalytics(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
