/*
 * Builds SafetyPledgeStartTimePreference for Dagger from SharedPreferences, SnsClock and a
 * SafetyPledgeSeenPreference provider. Because it consumes the seen preference, the provider for
 * that preference has to exist before this factory can be constructed.
 */
package com.selvetor.safety;

import android.content.SharedPreferences;

import com.meetme.util.time.SnsClock;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SafetyPledgeStartTimePreference_Factory implements Factory<SafetyPledgeStartTimePreference> {
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<SafetyPledgeSeenPreference> seenPreferenceProvider;

  public final Provider<SnsClock> clockProvider;

  public SafetyPledgeStartTimePreference_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<SafetyPledgeSeenPreference> seenPreferenceProvider, Provider<SnsClock> clockProvider) {
    this.preferencesProvider = preferencesProvider;
    this.seenPreferenceProvider = seenPreferenceProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SafetyPledgeStartTimePreference get() {
    // Each call resolves all three providers and constructs a new preference, so the seen
    // preference it receives is whatever that provider returns at this moment.
    return new SafetyPledgeStartTimePreference(
        preferencesProvider.get(),
        seenPreferenceProvider.get(),
        clockProvider.get());
  }
}
