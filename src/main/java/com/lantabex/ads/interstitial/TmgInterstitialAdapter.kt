package com.lantabex.ads.interstitial

import java.util.concurrent.atomic.AtomicInteger

/**
 * A loaded interstitial of some ad network, which can be shown and reports its display events.
 */
interface TmgInterstitialAdapter {

    /** Distinct for each adapter made. */
    val instanceId: Int

    fun isInterstitialReady(): Boolean

    /** Whether the ad was shown. */
    fun showInterstitial(): Boolean

    /** Called once the ad is handed back; [listener] hears its display events from then on. */
    fun onAdReturned(listener: TmgInterstitialListener)

    companion object {
        /** The next adapter's [instanceId]. */
        @JvmField
        val nextAdViewId = AtomicInteger()
    }
}
