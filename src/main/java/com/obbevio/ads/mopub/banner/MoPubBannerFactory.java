/*
 * Builds MoPubBanner instances that share one activity, targeting source and bidding manager, and
 * differ only in the ad unit id, size and auto-refresh flag given on each call.
 */
package com.obbevio.ads.mopub.banner;

import android.app.Activity;

import com.google.android.gms.ads.AdSize;
import com.obbevio.ads.AdBanner;
import com.obbevio.ads.AdBannerFactory;
import com.obbevio.ads.targeting.MoPubTargeting;
import com.lantabex.ads.mopub.bidding.MopubBiddingManager;

public class MoPubBannerFactory extends AdBannerFactory {
    public final Activity activity;
    public final MoPubTargeting targeting;
    public final MopubBiddingManager biddingManager;

    public MoPubBannerFactory(Activity activity, MoPubTargeting targeting, MopubBiddingManager biddingManager) {
        this.activity = activity;
        this.targeting = targeting;
        this.biddingManager = biddingManager;
    }

    /**
     * Each call creates a separate banner, so nothing is cached or reused between ad units or
     * sizes.
     */
    @Override
    public AdBanner createConfiguredBanner(String adUnitId, AdSize adSize, boolean autoRefresh) {
        return new MoPubBanner(activity, targeting, biddingManager, adUnitId, adSize, autoRefresh);
    }
}
