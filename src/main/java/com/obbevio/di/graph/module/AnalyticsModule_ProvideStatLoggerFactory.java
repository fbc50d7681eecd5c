/*
 * Provider for AnalyticsModule.provideStatLogger: get() pulls the GlobalPreferences from its
 * provider and passes it in.
 */
package com.obbevio.di.graph.module;

import com.obbevio.preferences.GlobalPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideStatLoggerFactory implements Factory {
  public final Provider<GlobalPreferences> globalPreferencesProvider;

  public AnalyticsModule_ProvideStatLoggerFactory(
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public Object get() {
    // A null result throws a NullPointerException with the shown message; nothing is cached
    // between calls.
    return Preconditions.checkNotNull(
        AnalyticsModule.provideStatLogger(globalPreferencesProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
