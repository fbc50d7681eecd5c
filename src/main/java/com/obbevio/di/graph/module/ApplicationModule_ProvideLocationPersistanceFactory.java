/*
 * Supplies the location persistence object from ApplicationModule.provideLocationPersistance,
 * built from a Context and GlobalPreferences.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.preferences.GlobalPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocationPersistanceFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<GlobalPreferences> globalPreferencesProvider;

  public ApplicationModule_ProvideLocationPersistanceFactory(Provider<Context> contextProvider,
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public Object get() {
    // Context is fetched before GlobalPreferences, and both lookups repeat on every call because
    // nothing is retained. If the module returns null, Preconditions throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        ApplicationModule.provideLocationPersistance(contextProvider.get(), globalPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
