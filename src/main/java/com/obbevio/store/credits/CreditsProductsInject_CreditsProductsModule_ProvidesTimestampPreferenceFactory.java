/*
 * Provides a LongPreference stored in the user preferences under the
 * "credits_nue_last_shown_timestamp" key. The UserPreferences value comes from the injected
 * provider on each get() call.
 */
package com.obbevio.store.credits;

import com.obbevio.preferences.LongPreference;
import com.obbevio.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for a {@code @Provides} method in a module.
 */
public final class CreditsProductsInject_CreditsProductsModule_ProvidesTimestampPreferenceFactory implements Factory<LongPreference> {
  public final Provider<UserPreferences> preferencesProvider;

  public CreditsProductsInject_CreditsProductsModule_ProvidesTimestampPreferenceFactory(
      Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LongPreference get() {
    UserPreferences preferences = preferencesProvider.get();
    // Each call builds a new LongPreference wrapper, but every instance is given the same
    // preferences object from the provider and the same key string. Renaming the key changes which
    // stored value is read.
    LongPreference preference = new LongPreference(preferences, "credits_nue_last_shown_timestamp");
    Preconditions.checkNotNull(preference, "Cannot return null from a non-@Nullable @Provides method");
    return preference;
  }
}
