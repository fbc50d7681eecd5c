/*
 * Dagger factory that constructs BroadcastHeartsVisibilityPreference directly over the
 * SharedPreferences supplied by the held provider.
 */
package io.wondrous.sns.di;

import android.content.SharedPreferences;

import io.wondrous.sns.broadcast.BroadcastHeartsVisibilityPreference;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvidesBroadcastHeartsVisibilityPreferenceFactory implements Factory<BroadcastHeartsVisibilityPreference> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public SnsLiveModule_ProvidesBroadcastHeartsVisibilityPreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BroadcastHeartsVisibilityPreference get() {
    // A new preference object is built on each call around the SharedPreferences the provider
    // gives. The surrounding checkNotNull always passes for a constructor result.
    return Preconditions.checkNotNull(new BroadcastHeartsVisibilityPreference(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
