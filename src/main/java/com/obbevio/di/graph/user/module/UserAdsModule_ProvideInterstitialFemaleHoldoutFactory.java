package com.obbevio.di.graph.user.module;

import com.obbevio.ads.holdout.InterstitialFemaleHoldout;
import com.obbevio.experiments.ExperimentsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies InterstitialFemaleHoldout, built only from the experiments manager.
 */
public final class UserAdsModule_ProvideInterstitialFemaleHoldoutFactory
    implements Factory<InterstitialFemaleHoldout>
{
  public final Provider<ExperimentsManager> experimentsManagerProvider;

  public UserAdsModule_ProvideInterstitialFemaleHoldoutFactory(
      Provider<ExperimentsManager> experimentsManagerProvider) {
    this.experimentsManagerProvider = experimentsManagerProvider;
  }

  /**
   * Builds a new instance on each call. A null from the module method throws NullPointerException.
   */
  @Override
  public InterstitialFemaleHoldout get() {
    return Preconditions.checkNotNull(
        UserAdsModule.provideInterstitialFemaleHoldout(experimentsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
