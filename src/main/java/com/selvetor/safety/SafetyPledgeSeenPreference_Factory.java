/*
 * Builds SafetyPledgeSeenPreference for Dagger from a SharedPreferences provider and an SnsClock
 * provider, which the constructor stores without resolving them.
 */
package com.selvetor.safety;

import android.content.SharedPreferences;

import com.meetme.util.time.SnsClock;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SafetyPledgeSeenPreference_Factory implements Factory<SafetyPledgeSeenPreference> {
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<SnsClock> clockProvider;

  public SafetyPledgeSeenPreference_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<SnsClock> clockProvider) {
    this.preferencesProvider = preferencesProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SafetyPledgeSeenPreference get() {
    // Both providers are queried on every call and a new preference object is constructed each
    // time.
    return new SafetyPledgeSeenPreference(preferencesProvider.get(), clockProvider.get());
  }
}
