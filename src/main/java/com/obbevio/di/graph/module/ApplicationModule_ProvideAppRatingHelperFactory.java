/*
 * Supplies the app rating helper from ApplicationModule.provideAppRatingHelper, which combines
 * GlobalPreferences with a StatLogger.
 */
package com.obbevio.di.graph.module;

import com.obbevio.preferences.GlobalPreferences;
import com.obbevio.util.analytics.prompt.StatLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppRatingHelperFactory implements Factory {
  public final Provider<GlobalPreferences> globalPreferencesProvider;

  public final Provider<StatLogger> statLoggerProvider;

  public ApplicationModule_ProvideAppRatingHelperFactory(
      Provider<GlobalPreferences> globalPreferencesProvider,
      Provider<StatLogger> statLoggerProvider) {
    this.globalPreferencesProvider = globalPreferencesProvider;
    this.statLoggerProvider = statLoggerProvider;
  }

  @Override
  public Object get() {
    // GlobalPreferences is fetched first and StatLogger second, on every call. Nothing is retained
    // between calls, and a null helper from the module raises NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        ApplicationModule.provideAppRatingHelper(globalPreferencesProvider.get(), statLoggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
