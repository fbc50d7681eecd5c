/*
 * Builds a UserSuperLikeTimePref from two injected inputs: get() fetches a Context and
 * UserPreferences from their providers and passes both to
 * UserPreferenceModule.provideMeetMeSuperLikeAlarm, repeating the work on every call since nothing
 * is cached.
 */
package com.obbevio.di.graph.user.module;

import android.content.Context;

import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserSuperLikeTimePref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPreferenceModule_ProvideMeetMeSuperLikeAlarmFactory implements Factory<UserSuperLikeTimePref> {
  /**
   * First argument of the module method, fetched before the preferences on each get().
   */
  public final Provider<Context> contextProvider;

  public final Provider<UserPreferences> userPreferencesProvider;

  public UserPreferenceModule_ProvideMeetMeSuperLikeAlarmFactory(
      Provider<Context> contextProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public UserSuperLikeTimePref get() {
    // Java evaluates arguments left to right, so the Context is fetched first; if contextProvider
    // throws, userPreferencesProvider is never queried.
    UserSuperLikeTimePref instance =
        UserPreferenceModule.provideMeetMeSuperLikeAlarm(
            contextProvider.get(), userPreferencesProvider.get());
    // A null result fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

}
