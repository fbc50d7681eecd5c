/*
 * Dagger factory that constructs BattlesGiftsIconsAnimatePreference directly over the
 * SharedPreferences from the held provider, with no module method in between.
 */
package io.wondrous.sns.di;

import android.content.SharedPreferences;

import io.wondrous.sns.battles.prefs.BattlesGiftsIconsAnimatePreference;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvidesBattlesGiftIconAnimatePreferenceFactory implements Factory<BattlesGiftsIconsAnimatePreference> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public SnsLiveModule_ProvidesBattlesGiftIconAnimatePreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BattlesGiftsIconsAnimatePreference get() {
    // A constructor call cannot yield null, so this checkNotNull always passes. A new preference
    // object is created on each get(), wrapping whatever SharedPreferences the provider gives.
    return Preconditions.checkNotNull(new BattlesGiftsIconsAnimatePreference(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
