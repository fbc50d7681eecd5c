/*
 * Dagger factory that builds a StringPreference through
 * SnsLiveModule.provideFacemasksLatestTabPreference, passing it the SharedPreferences read from
 * the injected provider each time get() runs.
 */
package io.wondrous.sns.di;

import android.content.SharedPreferences;

import io.wondrous.sns.preference.StringPreference;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvideFacemasksLatestTabPreferenceFactory implements Factory<StringPreference> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public SnsLiveModule_ProvideFacemasksLatestTabPreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StringPreference get() {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying the
    // message, so no caller ever receives null.
    return Preconditions.checkNotNull(SnsLiveModule.provideFacemasksLatestTabPreference(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
