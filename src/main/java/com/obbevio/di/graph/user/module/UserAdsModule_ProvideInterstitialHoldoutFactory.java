/*
 * Supplies the combined InterstitialHoldout by passing an InterstitialTimeHoldout, an
 * InterstitialFemaleHoldout, an InterstitialRegistrationHoldout and an InterstitialRegionHoldout
 * to UserAdsModule.provideInterstitialHoldout. Each of those four types is what one factory in
 * this package returns. UserAdsModule_ProvideAdsIntFactory takes the combined type alongside
 * AdSwitches. Each get() fetches the four inputs anew.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.ads.holdout.InterstitialFemaleHoldout;
import com.obbevio.ads.holdout.InterstitialHoldout;
import com.obbevio.ads.holdout.InterstitialRegionHoldout;
import com.obbevio.ads.holdout.InterstitialRegistrationHoldout;
import com.obbevio.ads.holdout.InterstitialTimeHoldout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModule_ProvideInterstitialHoldoutFactory
    implements Factory<InterstitialHoldout>
{
  public final Provider<InterstitialTimeHoldout> interstitialTimeHoldoutProvider;

  public final Provider<InterstitialFemaleHoldout> interstitialFemaleHoldoutProvider;

  public final Provider<InterstitialRegistrationHoldout> interstitialRegistrationHoldoutProvider;

  public final Provider<InterstitialRegionHoldout> interstitialRegionHoldoutProvider;

  public UserAdsModule_ProvideInterstitialHoldoutFactory(
      Provider<InterstitialTimeHoldout> interstitialTimeHoldoutProvider,
      Provider<InterstitialFemaleHoldout> interstitialFemaleHoldoutProvider,
      Provider<InterstitialRegistrationHoldout> interstitialRegistrationHoldoutProvider,
      Provider<InterstitialRegionHoldout> interstitialRegionHoldoutProvider) {
    this.interstitialTimeHoldoutProvider = interstitialTimeHoldoutProvider;
    this.interstitialFemaleHoldoutProvider = interstitialFemaleHoldoutProvider;
    this.interstitialRegistrationHoldoutProvider = interstitialRegistrationHoldoutProvider;
    this.interstitialRegionHoldoutProvider = interstitialRegionHoldoutProvider;
  }

  @Override
  public InterstitialHoldout get() {
    // Java evaluates arguments left to right, so the providers are called in the order time,
    // female, registration, region. If one of them throws, the later providers are not called. A
    // null combined result throws a NullPointerException.
    return Preconditions.checkNotNull(
        UserAdsModule.provideInterstitialHoldout(
            interstitialTimeHoldoutProvider.get(),
            interstitialFemaleHoldoutProvider.get(),
            interstitialRegistrationHoldoutProvider.get(),
            interstitialRegionHoldoutProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
