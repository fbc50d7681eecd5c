/*
 * Produces a UserFcmAppVersionPref for injection: get() fetches UserPreferences from its provider
 * and forwards it to UserPreferenceModule.provideFcmAppVersionPref, so each call runs the module
 * method anew.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserFcmAppVersionPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPreferenceModule_ProvideFcmAppVersionPrefFactory implements Factory<UserFcmAppVersionPref> {
  /**
   * Only dependency; consulted once per get() and never stored past the call.
   */
  public final Provider<UserPreferences> userPreferencesProvider;

  public UserPreferenceModule_ProvideFcmAppVersionPrefFactory(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public UserFcmAppVersionPref get() {
    UserFcmAppVersionPref instance =
        UserPreferenceModule.provideFcmAppVersionPref(
            userPreferencesProvider.get());
    // A null from provideFcmAppVersionPref surfaces here as a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

}
