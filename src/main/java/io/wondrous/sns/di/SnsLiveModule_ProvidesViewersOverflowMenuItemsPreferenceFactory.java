/*
 * Supplies a ViewerOverflowMenuItemsPreference over the SharedPreferences from its provider. Every
 * get call builds a fresh preference object and does not cache one. The following Dagger null
 * check only guards the non-@Nullable contract, and a freshly constructed object always passes it.
 */
package io.wondrous.sns.di;

import android.content.SharedPreferences;

import io.wondrous.sns.broadcast.ViewerOverflowMenuItemsPreference;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvidesViewersOverflowMenuItemsPreferenceFactory implements Factory {

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public SnsLiveModule_ProvidesViewersOverflowMenuItemsPreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Object get() {
    SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
    ViewerOverflowMenuItemsPreference preference = new ViewerOverflowMenuItemsPreference(sharedPreferences);
    Preconditions.checkNotNull(preference, "Cannot return null from a non-@Nullable @Provides method");
    return preference;
  }
}
