/*
 * Builds AdSwitches from four inputs: an AdSwitchesExperiments and three holdouts (global, banner
 * screen size and browse native). Each get() pulls one instance from every provider and passes
 * them, in declaration order, to UserAdsModule.provideAds. The factory stores only the providers,
 * which the constructor assigns once.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.config.AdSwitchesExperiments;
import com.obbevio.ads.holdout.BannerScreenSizeAdHoldout;
import com.obbevio.ads.holdout.BrowseNativeHoldout;
import com.obbevio.ads.holdout.GlobalAdsHoldout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModule_ProvideAdsFactory implements Factory<AdSwitches> {
    public final Provider<AdSwitchesExperiments> adSwitchesExperimentsProvider;
    public final Provider<GlobalAdsHoldout> globalAdsHoldoutProvider;
    public final Provider<BannerScreenSizeAdHoldout> bannerScreenSizeAdHoldoutProvider;
    public final Provider<BrowseNativeHoldout> browseNativeHoldoutProvider;


    public UserAdsModule_ProvideAdsFactory(Provider<AdSwitchesExperiments> adSwitchesExperimentsProvider, Provider<GlobalAdsHoldout> globalAdsHoldoutProvider, Provider<BannerScreenSizeAdHoldout> bannerScreenSizeAdHoldoutProvider, Provider<BrowseNativeHoldout> browseNativeHoldoutProvider) {
        this.adSwitchesExperimentsProvider = adSwitchesExperimentsProvider;
        this.globalAdsHoldoutProvider = globalAdsHoldoutProvider;
        this.bannerScreenSizeAdHoldoutProvider = bannerScreenSizeAdHoldoutProvider;
        this.browseNativeHoldoutProvider = browseNativeHoldoutProvider;
    }

    @Override
    public AdSwitches get() {
        // Arguments are evaluated left to right, so the four providers are called in the order the
        // fields are declared. If one of them throws, the later providers are not called. If
        // provideAds returns null, checkNotNull throws a NullPointerException with the message
        // shown.
        return Preconditions.checkNotNull(UserAdsModule.provideAds(adSwitchesExperimentsProvider.get(), globalAdsHoldoutProvider.get(), bannerScreenSizeAdHoldoutProvider.get(), browseNativeHoldoutProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

}
