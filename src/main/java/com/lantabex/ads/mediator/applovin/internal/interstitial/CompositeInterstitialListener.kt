/*
 * Fans MAX interstitial callbacks out to a changing set of listeners. Each override forwards its
 * callback to every registered listener with the same arguments. Because CopyOnWriteArraySet
 * iterates over a snapshot, a listener may remove itself during a callback without a
 * ConcurrentModificationException. The removal then applies from the next callback.
 */
package com.lantabex.ads.mediator.applovin.internal.interstitial

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import java.util.concurrent.CopyOnWriteArraySet

internal class CompositeInterstitialListener : MaxInterstitialAdCompositeListener() {
    /**
     * This is a set, so adding the same listener twice registers it only once. CopyOnWriteArraySet keeps
     * insertion order, so callbacks reach listeners in the order they were added.
     */
    private val listeners: MutableSet<MaxInterstitialAdCompositeListener> = CopyOnWriteArraySet()

    /**
     * Returns false when the listener is already registered.
     */
    internal fun addListener(listener: MaxInterstitialAdCompositeListener) = listeners.add(listener)

    /**
     * Returns false when the listener was not registered.
     */
    internal fun removeListener(listener: MaxInterstitialAdCompositeListener) = listeners.remove(listener)

    /**
     * After clearing, every callback becomes a no-op until listeners are added again.
     */
    internal fun clear() = listeners.clear()

    override fun onAdClicked(ad: MaxAd) {
        listeners.forEach { it.onAdClicked(ad) }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        listeners.forEach { it.onAdDisplayFailed(ad, error) }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        listeners.forEach { it.onAdDisplayed(ad) }
    }

    override fun onAdHidden(ad: MaxAd) {
        listeners.forEach { it.onAdHidden(ad) }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        listeners.forEach { it.onAdLoadFailed(adUnitId, error) }
    }

    override fun onAdLoaded(ad: MaxAd) {
        listeners.forEach { it.onAdLoaded(ad) }
    }

    override fun onAdRevenuePaid(maxAd: MaxAd) {
        listeners.forEach { it.onAdRevenuePaid(maxAd) }
    }
}
