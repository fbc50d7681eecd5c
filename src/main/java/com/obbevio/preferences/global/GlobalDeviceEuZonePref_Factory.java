/*
 * A Dagger factory for GlobalDeviceEuZonePref. It holds a provider of GlobalPreferences and builds
 * the preference through its injectable constructor.
 */
package com.obbevio.preferences.global;

import com.obbevio.preferences.GlobalPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalDeviceEuZonePref_Factory implements Factory<GlobalDeviceEuZonePref> {
  private final Provider<GlobalPreferences> preferencesProvider;

  public GlobalDeviceEuZonePref_Factory(Provider<GlobalPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GlobalDeviceEuZonePref get() {
    // Each call asks the provider again and returns a new instance. Nothing is cached here.
    return new GlobalDeviceEuZonePref(preferencesProvider.get());
  }

  /**
   * Static entry point that wires a provider into a new factory.
   */
  public static GlobalDeviceEuZonePref_Factory create(Provider<GlobalPreferences> preferencesProvider) {
    return new GlobalDeviceEuZonePref_Factory(preferencesProvider);
  }
}
