/*
 * Supplies an InterstitialTimeHoldout by passing an ExperimentsManager and a
 * UserAdInterstitialLastShowMsPref to UserAdsModule.provideInterstitialTimeHoldout. Both are
 * fetched anew on each get().
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.ads.holdout.InterstitialTimeHoldout;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.preferences.user.UserAdInterstitialLastShowMsPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModule_ProvideInterstitialTimeHoldoutFactory
    implements Factory<InterstitialTimeHoldout>
{
  public final Provider<ExperimentsManager> experimentsManagerProvider;

  /**
   * This preference type is also passed to provideInterstitial in
   * UserAdsModule_ProvideInterstitialFactory, so both consumers receive whatever the graph binds
   * for it.
   */
  public final Provider<UserAdInterstitialLastShowMsPref> lastShowMsPrefProvider;

  public UserAdsModule_ProvideInterstitialTimeHoldoutFactory(
      Provider<ExperimentsManager> experimentsManagerProvider,
      Provider<UserAdInterstitialLastShowMsPref> lastShowMsPrefProvider) {
    this.experimentsManagerProvider = experimentsManagerProvider;
    this.lastShowMsPrefProvider = lastShowMsPrefProvider;
  }

  @Override
  public InterstitialTimeHoldout get() {
    // A null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        UserAdsModule.provideInterstitialTimeHoldout(
            experimentsManagerProvider.get(), lastShowMsPrefProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
