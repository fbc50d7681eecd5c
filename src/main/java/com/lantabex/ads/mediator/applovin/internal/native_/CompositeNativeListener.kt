/*
 * Fans native ad callbacks out to a changing set of listeners. This lets a loader hold one
 * listener with the SDK while observers join and leave. The copy-on-write set lets a listener
 * remove itself or others during a callback without disturbing the running loop, which walks a
 * snapshot.
 */
package com.lantabex.ads.mediator.applovin.internal.native_

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdView
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Passes each native callback on to every registered listener. Callbacks run in registration
 * order, since CopyOnWriteArraySet keeps insertion order.
 */
open class CompositeNativeListener : MaxAdViewNativeCompositeListener() {

    /**
     * A listener added twice is kept once, since the set compares by equals. Add and remove return
     * whether the set actually changed.
     */
    private val listeners: MutableSet<MaxAdViewNativeCompositeListener> = CopyOnWriteArraySet()

    internal fun addListener(listener: MaxAdViewNativeCompositeListener): Boolean {
        return listeners.add(listener)
    }

    internal fun removeListener(listener: MaxAdViewNativeCompositeListener): Boolean {
        return listeners.remove(listener)
    }

    /**
     * Used at teardown, after which callbacks reach nobody.
     */
    internal fun clear() {
        listeners.clear()
    }

    override fun onAdRevenuePaid(nativeAd: MaxAd) {
        // Listeners added during this loop miss the current callback, because iteration uses the
        // snapshot taken when it began.
        listeners.forEach {
            it.onAdRevenuePaid(nativeAd)
        }
    }

    override fun onNativeAdClicked(nativeAd: MaxAd) {
        listeners.forEach {
            it.onNativeAdClicked(nativeAd)
        }
    }

    override fun onNativeAdExpired(nativeAd: MaxAd) {
        listeners.forEach {
            it.onNativeAdExpired(nativeAd)
        }
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        listeners.forEach {
            it.onNativeAdLoadFailed(adUnitId, error)
        }
    }

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, nativeAd: MaxAd) {
        listeners.forEach {
            it.onNativeAdLoaded(nativeAdView, nativeAd)
        }
    }

}
