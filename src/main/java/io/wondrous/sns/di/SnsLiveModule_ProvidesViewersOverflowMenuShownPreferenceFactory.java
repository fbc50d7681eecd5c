/*
 * Supplies a ViewerOverflowMenuShownPreference built over injected SharedPreferences. The
 * preferences are fetched from the provider on each get call and wrapped in a new object. The
 * Dagger null check passes by construction, because new never yields null.
 */
package io.wondrous.sns.di;

import android.content.SharedPreferences;

import io.wondrous.sns.broadcast.ViewerOverflowMenuShownPreference;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvidesViewersOverflowMenuShownPreferenceFactory implements Factory {

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public SnsLiveModule_ProvidesViewersOverflowMenuShownPreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Object get() {
    SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
    ViewerOverflowMenuShownPreference preference = new ViewerOverflowMenuShownPreference(sharedPreferences);
    Preconditions.checkNotNull(preference, "Cannot return null from a non-@Nullable @Provides method");
    return preference;
  }
}
