/*
 * Lets one object serve an interstitial ad as both its ad listener and its revenue listener. Each
 * of the seven callbacks is empty, so a subclass overrides only those it needs.
 */
package com.lantabex.ads.mediator.applovin.internal.interstitial

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError

/**
 * All the callbacks of an interstitial ad, revenue included, doing nothing until overridden.
 */
abstract class MaxInterstitialAdCompositeListener : MaxAdListener, MaxAdRevenueListener {

    override fun onAdLoaded(ad: MaxAd) {}

    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {}

    override fun onAdClicked(ad: MaxAd) {}

    /**
     * This one gets the ad unit id rather than an ad, since the load produced none.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

    override fun onAdRevenuePaid(ad: MaxAd) {}
}
