/*
 * Supplies AdSwitchesExperiments by passing an ExperimentsManager and an AdIds to the static
 * UserAdsModule.provideAdsExperiment, fetching both from their providers on each get().
 * UserAdsModule_ProvideAdsFactory takes a provider of this same type.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitchesExperiments;
import com.obbevio.experiments.ExperimentsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModule_ProvideAdsExperimentFactory
    implements Factory<AdSwitchesExperiments> {
  public final Provider<ExperimentsManager> experimentsManagerProvider;

  public final Provider<AdIds> adIdsProvider;

  public UserAdsModule_ProvideAdsExperimentFactory(
      Provider<ExperimentsManager> experimentsManagerProvider, Provider<AdIds> adIdsProvider) {
    this.experimentsManagerProvider = experimentsManagerProvider;
    this.adIdsProvider = adIdsProvider;
  }

  @Override
  public AdSwitchesExperiments get() {
    // Java evaluates arguments left to right, so the ExperimentsManager provider is called before
    // the AdIds provider. A null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        UserAdsModule.provideAdsExperiment(experimentsManagerProvider.get(), adIdsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
