/*
 * Creates a UserFcmRegistrationIdPref on demand by passing the UserPreferences obtained from its
 * provider into UserPreferenceModule.provideFcmRegistrationIdPref; the factory holds no result
 * between calls.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserFcmRegistrationIdPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPreferenceModule_ProvideFcmRegistrationIdPrefFactory implements Factory<UserFcmRegistrationIdPref> {
  /**
   * Read once on every get(); the value it returns is handed straight to the module method.
   */
  public final Provider<UserPreferences> userPreferencesProvider;

  public UserPreferenceModule_ProvideFcmRegistrationIdPrefFactory(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public UserFcmRegistrationIdPref get() {
    UserFcmRegistrationIdPref instance =
        UserPreferenceModule.provideFcmRegistrationIdPref(
            userPreferencesProvider.get());
    // Null from the module is not passed on; checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

}
