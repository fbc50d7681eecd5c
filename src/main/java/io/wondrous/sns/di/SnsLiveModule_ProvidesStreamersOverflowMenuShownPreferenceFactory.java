/*
 * Supplies a StreamerOverflowMenuShownPreference backed by the graph's SharedPreferences. get asks
 * the provider for the preferences each time and returns a new wrapper around them. The Dagger
 * null check that follows never fires, since a constructor result is never null.
 */
package io.wondrous.sns.di;

import android.content.SharedPreferences;

import io.wondrous.sns.broadcast.StreamerOverflowMenuShownPreference;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvidesStreamersOverflowMenuShownPreferenceFactory implements Factory {

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public SnsLiveModule_ProvidesStreamersOverflowMenuShownPreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Object get() {
    SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
    StreamerOverflowMenuShownPreference preference = new StreamerOverflowMenuShownPreference(sharedPreferences);
    Preconditions.checkNotNull(preference, "Cannot return null from a non-@Nullable @Provides method");
    return preference;
  }
}
