/*
 * Creates the GlobalPreferences by passing a SharedPreferencesFactory from the stored provider to
 * the static PreferenceModule.provideGlobalPreferences each time get is called.
 */
package com.obbevio.di.graph.module;

import com.obbevio.preferences.SharedPreferencesFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvideGlobalPreferencesFactory implements Factory {
  public final Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;

  public PreferenceModule_ProvideGlobalPreferencesFactory(
      Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider) {
    this.sharedPreferencesFactoryProvider = sharedPreferencesFactoryProvider;
  }

  @Override
  public Object get() {
    // This code keeps no instance, so whether calls share one GlobalPreferences is up to the
    // module method or the graph; a null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        PreferenceModule.provideGlobalPreferences(sharedPreferencesFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
