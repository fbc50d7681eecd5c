/*
 * Logs each overridden interstitial callback through AdsLogging under one tag and does nothing
 * else. Every method checks the enabled flag first, so no message string is built while logging is
 * off. Load failures log the ad unit id, because no MaxAd exists then.
 */
package com.lantabex.ads.mediator.applovin.internal.interstitial

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.lantabex.ads.AdsLogging.Companion.enabled
import com.lantabex.ads.AdsLogging.Companion.logd

/**
 * A single stateless instance, so the same object can be registered with many composites.
 */
object InterstitialLoggingListener : MaxInterstitialAdCompositeListener() {
    private const val TAG = "ExampleAppLovinInterstitials"

    override fun onAdClicked(ad: MaxAd) {
        if (enabled) {
            logd("onAdClicked $ad", TAG, null)
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        if (enabled) {
            logd("onAdDisplayed $ad", TAG, null)
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        if (enabled) {
            logd("onAdDisplayFailed $ad, $error", TAG, null)
        }
    }

    override fun onAdHidden(ad: MaxAd) {
        if (enabled) {
            logd("onAdHidden $ad", TAG, null)
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        if (enabled) {
            logd("onAdLoaded $ad", TAG, null)
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        if (enabled) {
            logd("onAdLoadFailed $adUnitId, $error", TAG, null)
        }
    }

    override fun onAdRevenuePaid(maxAd: MaxAd) {
        if (enabled) {
            // Revenue is read from the ad only when logging is on.
            val d = maxAd.revenue
            logd("onAdRevenuePaid $maxAd, revenue: $d", TAG, null)
        }
    }
}
