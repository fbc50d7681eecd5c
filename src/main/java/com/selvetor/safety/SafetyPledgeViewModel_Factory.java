/*
 * Builds SafetyPledgeViewModel for Dagger from a SafetyPledgeInterstitial provider and a
 * ConfigRepository provider, resolving both only when get() runs.
 */
package com.selvetor.safety;

import io.wondrous.sns.data.ConfigRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SafetyPledgeViewModel_Factory implements Factory<SafetyPledgeViewModel> {
  public final Provider<SafetyPledgeInterstitial> interstitialProvider;

  public final Provider<ConfigRepository> repositoryProvider;

  public SafetyPledgeViewModel_Factory(Provider<SafetyPledgeInterstitial> interstitialProvider,
      Provider<ConfigRepository> repositoryProvider) {
    this.interstitialProvider = interstitialProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SafetyPledgeViewModel get() {
    // A new view model is constructed per call, with values pulled from both providers at that
    // moment.
    return new SafetyPledgeViewModel(interstitialProvider.get(), repositoryProvider.get());
  }
}
