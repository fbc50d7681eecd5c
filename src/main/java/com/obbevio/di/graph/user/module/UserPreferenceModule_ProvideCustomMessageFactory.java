/*
 * Produces a UserCustomMessagePref on each get() by fetching UserPreferences from the stored
 * provider and handing it to UserPreferenceModule.provideCustomMessage, with no caching between
 * calls.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserCustomMessagePref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPreferenceModule_ProvideCustomMessageFactory implements Factory<UserCustomMessagePref> {
  /**
   * Sole input of this factory, read afresh on every get().
   */
  public final Provider<UserPreferences> userPreferencesProvider;

  public UserPreferenceModule_ProvideCustomMessageFactory(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public UserCustomMessagePref get() {
    UserCustomMessagePref instance =
        UserPreferenceModule.provideCustomMessage(
            userPreferencesProvider.get());
    // Rejects a null module result with a NullPointerException rather than injecting null.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

}
