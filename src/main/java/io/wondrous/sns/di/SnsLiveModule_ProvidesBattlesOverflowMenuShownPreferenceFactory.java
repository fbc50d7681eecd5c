/*
 * Dagger factory that constructs BattlesOverflowMenuShownPreference directly over the
 * SharedPreferences supplied by the held provider.
 */
package io.wondrous.sns.di;

import android.content.SharedPreferences;

import io.wondrous.sns.battles.prefs.BattlesOverflowMenuShownPreference;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvidesBattlesOverflowMenuShownPreferenceFactory implements Factory<BattlesOverflowMenuShownPreference> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public SnsLiveModule_ProvidesBattlesOverflowMenuShownPreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BattlesOverflowMenuShownPreference get() {
    // The SharedPreferences is fetched per call and wrapped in a fresh object. The null check
    // cannot fail, since the value comes from a constructor.
    return Preconditions.checkNotNull(new BattlesOverflowMenuShownPreference(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
