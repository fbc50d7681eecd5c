/*
 * Dagger factory that, on each get, takes the current SharedPreferences from its provider and
 * returns the backgrounds latest-tab preference built by SnsLiveModule. It throws a
 * NullPointerException if that method returned null.
 */
package io.wondrous.sns.di;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvideBackgroundsLatestTabPreferenceFactory implements Factory {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public SnsLiveModule_ProvideBackgroundsLatestTabPreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Object get() {
    return Preconditions.checkNotNull(SnsLiveModule.provideBackgroundsLatestTabPreference(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
