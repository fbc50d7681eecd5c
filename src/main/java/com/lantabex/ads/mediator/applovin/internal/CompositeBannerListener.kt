/*
 * Fans every MAX banner callback out to a changing set of listeners, so several subscribers can
 * share one view whose single listener slot holds this composite. The copy-on-write set lets
 * listeners be added or removed without breaking an iteration in progress, even during a dispatch.
 * Adding the same listener twice has no effect.
 */
package com.lantabex.ads.mediator.applovin.internal

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import java.util.concurrent.CopyOnWriteArraySet

class CompositeBannerListener : MaxAdViewCompositeListener() {

    private val listeners = CopyOnWriteArraySet<MaxAdViewCompositeListener>()

    /**
     * Returns false if the listener is already present; removeListener returns false if it was
     * absent.
     */
    internal fun addListener(listener: MaxAdViewCompositeListener) = listeners.add(listener)

    internal fun removeListener(listener: MaxAdViewCompositeListener) = listeners.remove(listener)

    /**
     * Detaches every subscriber at once; later callbacks reach no one.
     */
    internal fun clear() = listeners.clear()

    override fun onAdLoaded(maxAd: MaxAd) {
        listeners.forEach { it.onAdLoaded(maxAd) }
    }

    override fun onAdDisplayFailed(adUnitId: MaxAd, error: MaxError) {
        listeners.forEach { it.onAdDisplayFailed(adUnitId, error) }
    }

    override fun onAdClicked(maxAd: MaxAd) {
        listeners.forEach { it.onAdClicked(maxAd) }
    }

    override fun onAdHidden(maxAd: MaxAd) {
        listeners.forEach { it.onAdHidden(maxAd) }
    }

    override fun onAdCollapsed(maxAd: MaxAd) {
        listeners.forEach { it.onAdCollapsed(maxAd) }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        listeners.forEach { it.onAdLoadFailed(adUnitId, error) }
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        listeners.forEach { it.onAdDisplayed(maxAd) }
    }

    override fun onAdExpanded(maxAd: MaxAd) {
        listeners.forEach { it.onAdExpanded(maxAd) }
    }

    override fun onAdRevenuePaid(maxAd: MaxAd) {
        listeners.forEach { it.onAdRevenuePaid(maxAd) }
    }
}
