/*
 * Logs each rewarded-ad callback at debug level under one tag, and only when AdsLogging.enabled is
 * true. Each override builds its message inside that check, so the ad, error and reward objects
 * are turned into strings only while logging is on.
 */
package com.lantabex.ads.mediator.applovin.internal.reward

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.lantabex.ads.AdsLogging

/**
 * A single shared instance that only logs; it forwards nothing and keeps no state between
 * callbacks.
 */
internal object LoggingListener : MaxRewardedAdCompositeListener() {

    /**
     * Every message in this object passes this tag and a null third argument to AdsLogging.logd.
     */
    private const val TAG = "TmgAppLovinRewards"

    override fun onAdLoaded(ad: MaxAd) {
        if (AdsLogging.enabled) {
            AdsLogging.logd("onAdLoaded $ad", TAG, null)
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        if (AdsLogging.enabled) {
            AdsLogging.logd("onAdClicked $ad", TAG, null)
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        if (AdsLogging.enabled) {
            AdsLogging.logd("onAdDisplayFailed $ad, $error", TAG, null)
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        if (AdsLogging.enabled) {
            AdsLogging.logd("onAdDisplayed $ad", TAG, null)
        }
    }

    override fun onAdHidden(ad: MaxAd) {
        if (AdsLogging.enabled) {
            AdsLogging.logd("onAdHidden $ad", TAG, null)
        }
    }

    /**
     * A load failure supplies no MaxAd, so the message names the ad unit id instead.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        if (AdsLogging.enabled) {
            AdsLogging.logd("onAdLoadFailed $adUnitId, $error", TAG, null)
        }
    }

    /**
     * The revenue is written out as its own field, next to the ad's string form.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        if (AdsLogging.enabled) {
            AdsLogging.logd("onAdRevenuePaid $ad, revenue: ${ad.revenue}", TAG, null)
        }
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        if (AdsLogging.enabled) {
            AdsLogging.logd("onUserRewarded $ad, $reward", TAG, null)
        }
    }

}

internal fun CompositeRewardListener.withLogging(): CompositeRewardListener {
    return this
}
