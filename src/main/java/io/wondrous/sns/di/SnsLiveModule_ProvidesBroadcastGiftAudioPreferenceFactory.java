/*
 * Dagger factory that constructs BroadcastGiftAudioPreference directly from the SharedPreferences
 * given by the held provider.
 */
package io.wondrous.sns.di;

import android.content.SharedPreferences;

import io.wondrous.sns.broadcast.settingsMenu.BroadcastGiftAudioPreference;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvidesBroadcastGiftAudioPreferenceFactory implements Factory<BroadcastGiftAudioPreference> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public SnsLiveModule_ProvidesBroadcastGiftAudioPreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BroadcastGiftAudioPreference get() {
    // Each get() returns a new wrapper over the provided SharedPreferences. The checkNotNull never
    // throws here because a constructor cannot produce null.
    return Preconditions.checkNotNull(new BroadcastGiftAudioPreference(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
