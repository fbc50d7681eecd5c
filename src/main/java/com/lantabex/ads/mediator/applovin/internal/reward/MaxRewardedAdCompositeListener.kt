/*
 * Lets one object serve a rewarded ad as both its rewarded ad listener and its revenue listener.
 * All eight callbacks have empty bodies, so a subclass writes only the ones it reacts to.
 */
package com.lantabex.ads.mediator.applovin.internal.reward

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

/**
 * All the callbacks of a rewarded ad, revenue included, doing nothing until overridden.
 */
abstract class MaxRewardedAdCompositeListener : MaxRewardedAdListener, MaxAdRevenueListener {

    override fun onAdLoaded(ad: MaxAd) {}

    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {}

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

    override fun onAdRevenuePaid(ad: MaxAd) {}

    /**
     * This is the one callback the interstitial base lacks. An override gets the reward together
     * with the ad that earned it.
     */
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {}
}
