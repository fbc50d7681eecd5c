/*
 * Creates the UserPreferences object for injection by passing a SharedPreferencesFactory and a
 * String, each taken from its own provider, to UserPreferenceModule.provideUserPreferences; no
 * instance is held here, so each get() calls the module method again.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserPreferenceModule_ProvideUserPreferencesFactory implements Factory<UserPreferences> {
  /**
   * First argument of provideUserPreferences, fetched before the String on each get().
   */
  public final Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;

  /**
   * Supplies the String forwarded as the second parameter of provideUserPreferences; its meaning
   * is decided by that method.
   */
  public final Provider<String> stringProvider;

  public UserPreferenceModule_ProvideUserPreferencesFactory(
      Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider,
      Provider<String> stringProvider) {
    this.sharedPreferencesFactoryProvider = sharedPreferencesFactoryProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public UserPreferences get() {
    // Java evaluates arguments left to right, so the SharedPreferencesFactory is requested first;
    // a failure there skips stringProvider.
    UserPreferences instance =
        UserPreferenceModule.provideUserPreferences(
            sharedPreferencesFactoryProvider.get(), stringProvider.get());
    // Null from the module becomes a NullPointerException with this message instead of an injected
    // null.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

}
