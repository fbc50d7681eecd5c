/*
 * Builds SafetyPledgeInterstitial for Dagger from four providers: SnsFeatures, ConfigRepository,
 * and the start-time and seen preferences. The constructor only keeps the Provider references, so
 * no dependency is resolved until get() runs.
 */
package com.selvetor.safety;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.data.ConfigRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SafetyPledgeInterstitial_Factory implements Factory<SafetyPledgeInterstitial> {
  public final Provider<SnsFeatures> featuresProvider;

  public final Provider<ConfigRepository> repositoryProvider;

  public final Provider<SafetyPledgeStartTimePreference> startTimePreferenceProvider;

  public final Provider<SafetyPledgeSeenPreference> seenPreferenceProvider;

  public SafetyPledgeInterstitial_Factory(Provider<SnsFeatures> featuresProvider,
      Provider<ConfigRepository> repositoryProvider,
      Provider<SafetyPledgeStartTimePreference> startTimePreferenceProvider,
      Provider<SafetyPledgeSeenPreference> seenPreferenceProvider) {
    this.featuresProvider = featuresProvider;
    this.repositoryProvider = repositoryProvider;
    this.startTimePreferenceProvider = startTimePreferenceProvider;
    this.seenPreferenceProvider = seenPreferenceProvider;
  }

  @Override
  public SafetyPledgeInterstitial get() {
    // Each call resolves every provider in constructor-argument order and returns a new
    // interstitial; this factory holds no instance, so any sharing depends on how the providers
    // themselves behave.
    return new SafetyPledgeInterstitial(
        featuresProvider.get(),
        repositoryProvider.get(),
        startTimePreferenceProvider.get(),
        seenPreferenceProvider.get());
  }
}
