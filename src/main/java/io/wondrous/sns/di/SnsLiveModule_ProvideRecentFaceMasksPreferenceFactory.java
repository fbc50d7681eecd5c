/*
 * Dagger factory for a StringListPreference that SnsLiveModule.provideFacemasksListPreference
 * builds from the injected SharedPreferences.
 */
package io.wondrous.sns.di;

import android.content.SharedPreferences;

import io.wondrous.sns.preference.StringListPreference;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvideRecentFaceMasksPreferenceFactory implements Factory<StringListPreference> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public SnsLiveModule_ProvideRecentFaceMasksPreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StringListPreference get() {
    // This factory returns the same type as the backgrounds factory, so the module method called
    // here decides which list is built. A null result throws NullPointerException.
    return Preconditions.checkNotNull(SnsLiveModule.provideFacemasksListPreference(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
