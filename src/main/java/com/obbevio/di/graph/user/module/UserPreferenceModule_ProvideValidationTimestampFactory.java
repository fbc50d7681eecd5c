/*
 * Builds a UserValidationTimestampPref from a Context and UserPreferences, each fetched from its
 * provider and passed to UserPreferenceModule.provideValidationTimestamp; since the factory caches
 * nothing, every get() produces its result by calling the module method again.
 */
package com.obbevio.di.graph.user.module;

import android.content.Context;

import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserValidationTimestampPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPreferenceModule_ProvideValidationTimestampFactory implements Factory<UserValidationTimestampPref> {
  /**
   * First module argument, obtained before UserPreferences on every get().
   */
  public final Provider<Context> contextProvider;

  /**
   * Supplies the UserPreferences passed as the second argument; queried once per get().
   */
  public final Provider<UserPreferences> userPreferencesProvider;

  public UserPreferenceModule_ProvideValidationTimestampFactory(
      Provider<Context> contextProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public UserValidationTimestampPref get() {
    // Arguments are evaluated left to right, so contextProvider is called first; if it throws,
    // userPreferencesProvider is not consulted.
    UserValidationTimestampPref instance =
        UserPreferenceModule.provideValidationTimestamp(
            contextProvider.get(), userPreferencesProvider.get());
    // A null module result fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

}
