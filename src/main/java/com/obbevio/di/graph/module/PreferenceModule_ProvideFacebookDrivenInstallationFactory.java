/*
 * Returns the value built by the static PreferenceModule.provideFacebookDrivenInstallation from a
 * GlobalPreferences fetched from the stored provider on every get call.
 */
package com.obbevio.di.graph.module;

import com.obbevio.preferences.GlobalPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvideFacebookDrivenInstallationFactory implements Factory {
  public final Provider<GlobalPreferences> globalPreferencesProvider;

  public PreferenceModule_ProvideFacebookDrivenInstallationFactory(
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached here, so each call queries the module method again, and a null result
    // throws a NullPointerException.
    return Preconditions.checkNotNull(
        PreferenceModule.provideFacebookDrivenInstallation(globalPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
