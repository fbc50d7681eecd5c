/*
 * Dagger factory that constructs BattlesOverflowMenuItemsPreference straight from the
 * SharedPreferences supplied by the held provider.
 */
package io.wondrous.sns.di;

import android.content.SharedPreferences;

import io.wondrous.sns.battles.prefs.BattlesOverflowMenuItemsPreference;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvidesBattlesOverflowMenuItemsPreferenceFactory implements Factory<BattlesOverflowMenuItemsPreference> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public SnsLiveModule_ProvidesBattlesOverflowMenuItemsPreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BattlesOverflowMenuItemsPreference get() {
    // A new preference object is made on every get(). The checkNotNull always passes because a
    // constructor never returns null.
    return Preconditions.checkNotNull(new BattlesOverflowMenuItemsPreference(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
