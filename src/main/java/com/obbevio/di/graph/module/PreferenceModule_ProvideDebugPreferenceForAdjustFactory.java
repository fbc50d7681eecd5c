/*
 * Returns the object built by the static PreferenceModule.provideDebugPreferenceForAdjust from a
 * GlobalPreferences fetched from the stored provider on each get call.
 */
package com.obbevio.di.graph.module;

import com.obbevio.preferences.GlobalPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvideDebugPreferenceForAdjustFactory implements Factory {
  public final Provider<GlobalPreferences> globalPreferencesProvider;

  public PreferenceModule_ProvideDebugPreferenceForAdjustFactory(
      Provider<GlobalPreferences> globalPreferencesProvider) {
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  @Override
  public Object get() {
    // A null return throws a NullPointerException with this message, so callers never receive null
    // from this factory.
    return Preconditions.checkNotNull(
        PreferenceModule.provideDebugPreferenceForAdjust(globalPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
