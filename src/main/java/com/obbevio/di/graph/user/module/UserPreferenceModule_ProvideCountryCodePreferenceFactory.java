/*
 * Builds a UserCountryCodePref for injection by taking UserPreferences from its provider and
 * passing it to UserPreferenceModule.provideCountryCodePreference; nothing is cached here, so
 * every get() runs the module method again.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserCountryCodePref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPreferenceModule_ProvideCountryCodePreferenceFactory implements Factory<UserCountryCodePref> {
  /**
   * Queried once per get() call; this factory never keeps what the provider returns.
   */
  public final Provider<UserPreferences> userPreferencesProvider;

  public UserPreferenceModule_ProvideCountryCodePreferenceFactory(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public UserCountryCodePref get() {
    UserCountryCodePref instance =
        UserPreferenceModule.provideCountryCodePreference(
            userPreferencesProvider.get());
    // A null from the module method becomes an immediate NullPointerException with this message.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

}
