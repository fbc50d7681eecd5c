/*
 * Supplies a UserSuperLikeCountPref by taking UserPreferences from its provider and handing it to
 * UserPreferenceModule.provideMeetMeSuperLike; each get() calls the module method again, because
 * the factory stores no result.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserSuperLikeCountPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPreferenceModule_ProvideMeetMeSuperLikeFactory implements Factory<UserSuperLikeCountPref> {
  /**
   * Only input; queried once per get() and not kept afterwards.
   */
  public final Provider<UserPreferences> userPreferencesProvider;

  public UserPreferenceModule_ProvideMeetMeSuperLikeFactory(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public UserSuperLikeCountPref get() {
    UserSuperLikeCountPref instance =
        UserPreferenceModule.provideMeetMeSuperLike(
            userPreferencesProvider.get());
    // Stops a null module result with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

}
