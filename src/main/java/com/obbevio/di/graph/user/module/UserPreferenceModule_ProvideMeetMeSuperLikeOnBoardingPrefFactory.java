/*
 * Creates a UserMeetMeSuperLikeOnBoardingPref for injection: get() reads UserPreferences from the
 * stored provider and forwards it to UserPreferenceModule.provideMeetMeSuperLikeOnBoardingPref,
 * without caching the result between calls.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserMeetMeSuperLikeOnBoardingPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPreferenceModule_ProvideMeetMeSuperLikeOnBoardingPrefFactory implements Factory<UserMeetMeSuperLikeOnBoardingPref> {
  /**
   * Sole dependency; its value is fetched fresh on each get() and passed straight through.
   */
  public final Provider<UserPreferences> userPreferencesProvider;

  public UserPreferenceModule_ProvideMeetMeSuperLikeOnBoardingPrefFactory(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public UserMeetMeSuperLikeOnBoardingPref get() {
    UserMeetMeSuperLikeOnBoardingPref instance =
        UserPreferenceModule.provideMeetMeSuperLikeOnBoardingPref(
            userPreferencesProvider.get());
    // Rather than injecting null, a null module result raises a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

}
