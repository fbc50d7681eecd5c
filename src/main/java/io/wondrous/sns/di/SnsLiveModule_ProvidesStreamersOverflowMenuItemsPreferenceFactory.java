/*
 * Supplies a StreamerOverflowMenuItemsPreference bound to the SharedPreferences the graph
 * provides. Each get call fetches the preferences from its provider and wraps them in a new
 * preference object. The Dagger null check that follows cannot fail, because the value comes
 * straight from a constructor.
 */
package io.wondrous.sns.di;

import android.content.SharedPreferences;

import io.wondrous.sns.broadcast.StreamerOverflowMenuItemsPreference;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvidesStreamersOverflowMenuItemsPreferenceFactory implements Factory {

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public SnsLiveModule_ProvidesStreamersOverflowMenuItemsPreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Object get() {
    SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
    StreamerOverflowMenuItemsPreference preference = new StreamerOverflowMenuItemsPreference(sharedPreferences);
    Preconditions.checkNotNull(preference, "Cannot return null from a non-@Nullable @Provides method");
    return preference;
  }
}
