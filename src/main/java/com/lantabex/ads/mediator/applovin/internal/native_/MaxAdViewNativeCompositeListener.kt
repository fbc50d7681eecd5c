package com.lantabex.ads.mediator.applovin.internal.native_

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.nativeAds.MaxNativeAdListener

/**
 * All the callbacks of a native ad, revenue included, doing nothing until overridden.
 */
abstract class MaxAdViewNativeCompositeListener : MaxNativeAdListener(), MaxAdRevenueListener {

    override fun onAdRevenuePaid(ad: MaxAd) {}
}
