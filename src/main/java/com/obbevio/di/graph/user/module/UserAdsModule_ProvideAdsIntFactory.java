/*
 * Supplies AdSwitchesInt from an ExperimentsManager, an AdSwitches and an InterstitialHoldout.
 * Each get() fetches one value from each of the three providers and forwards them to
 * UserAdsModule.provideAdsInt. AdSwitches and InterstitialHoldout are the types that
 * UserAdsModule_ProvideAdsFactory and UserAdsModule_ProvideInterstitialHoldoutFactory return.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.config.inter.AdSwitchesInt;
import com.obbevio.ads.holdout.InterstitialHoldout;
import com.obbevio.experiments.ExperimentsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModule_ProvideAdsIntFactory implements Factory<AdSwitchesInt> {
    public final Provider<ExperimentsManager> experimentsManagerProvider;
    public final Provider<AdSwitches> adSwitchesProvider;
    public final Provider<InterstitialHoldout> interstitialHoldoutProvider;


    public UserAdsModule_ProvideAdsIntFactory(Provider<ExperimentsManager> experimentsManagerProvider, Provider<AdSwitches> adSwitchesProvider, Provider<InterstitialHoldout> interstitialHoldoutProvider) {
        this.experimentsManagerProvider = experimentsManagerProvider;
        this.adSwitchesProvider = adSwitchesProvider;
        this.interstitialHoldoutProvider = interstitialHoldoutProvider;
    }

    @Override
    public AdSwitchesInt get() {
        // Providers are called left to right. A null from provideAdsInt becomes a
        // NullPointerException here rather than reaching the class being injected.
        return Preconditions.checkNotNull(UserAdsModule .provideAdsInt(experimentsManagerProvider.get(), adSwitchesProvider.get(), interstitialHoldoutProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

}
