/*
 * Supplies an InterstitialRegionHoldout built by UserAdsModule.provideInterstitialRegionHoldout
 * from an ExperimentsManager, which get() fetches on each call.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.ads.holdout.InterstitialRegionHoldout;
import com.obbevio.experiments.ExperimentsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModule_ProvideInterstitialRegionHoldoutFactory
    implements Factory<InterstitialRegionHoldout>
{
  public final Provider<ExperimentsManager> experimentsManagerProvider;

  public UserAdsModule_ProvideInterstitialRegionHoldoutFactory(
      Provider<ExperimentsManager> experimentsManagerProvider) {
    this.experimentsManagerProvider = experimentsManagerProvider;
  }

  @Override
  public InterstitialRegionHoldout get() {
    // This type is the fourth argument in UserAdsModule_ProvideInterstitialHoldoutFactory. A null
    // result fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        UserAdsModule.provideInterstitialRegionHoldout(experimentsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
