/*
 * Dagger factory that constructs BattlesGiftsIdsPreference directly from the SharedPreferences the
 * held provider supplies.
 */
package io.wondrous.sns.di;

import android.content.SharedPreferences;

import io.wondrous.sns.battles.prefs.BattlesGiftsIdsPreference;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvidesBattlesGiftsVersionPreferenceFactory implements Factory<BattlesGiftsIdsPreference> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public SnsLiveModule_ProvidesBattlesGiftsVersionPreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BattlesGiftsIdsPreference get() {
    // Each get() builds a fresh BattlesGiftsIdsPreference. Because the value comes from a
    // constructor, the checkNotNull around it never throws.
    return Preconditions.checkNotNull(new BattlesGiftsIdsPreference(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
