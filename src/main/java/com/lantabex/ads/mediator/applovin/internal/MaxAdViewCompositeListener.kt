/*
 * Gives a MaxAdView one object to register as both its ad listener and its revenue listener. All
 * nine callbacks have empty bodies, so a subclass overrides only those it reacts to.
 */
package com.lantabex.ads.mediator.applovin.internal

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

/**
 * All the callbacks of a banner or mrec view, revenue included, doing nothing until overridden.
 */
abstract class MaxAdViewCompositeListener : MaxAdViewAdListener, MaxAdRevenueListener {

    override fun onAdLoaded(ad: MaxAd) {}

    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {}

    override fun onAdClicked(ad: MaxAd) {}

    /**
     * A failed load has no ad object, so this callback gets the ad unit id instead.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

    override fun onAdRevenuePaid(ad: MaxAd) {}

    /**
     * Expanded and collapsed appear only in this base, not in the interstitial or rewarded ones.
     */
    override fun onAdExpanded(ad: MaxAd) {}

    override fun onAdCollapsed(ad: MaxAd) {}
}
