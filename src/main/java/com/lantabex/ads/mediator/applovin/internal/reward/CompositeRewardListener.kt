/*
 * Fans each AppLovin rewarded-ad callback out to every registered listener, so several listeners
 * can watch one ad; listeners join and leave through addListener, removeListener and clear.
 */
package com.lantabex.ads.mediator.applovin.internal.reward

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import java.util.concurrent.CopyOnWriteArraySet

internal class CompositeRewardListener
    : MaxRewardedAdCompositeListener() {

    // Copy-on-write set: duplicates are ignored and each dispatch walks a snapshot, so a listener
    // may remove itself during a callback, as EmittingLoadListener does in onAdLoaded.
    private val listeners = CopyOnWriteArraySet<MaxRewardedAdCompositeListener>()

    override fun onAdClicked(ad: MaxAd) =
        listeners.forEach { it.onAdClicked(ad) }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) =
        listeners.forEach { it.onAdDisplayFailed(ad, error) }

    override fun onAdDisplayed(ad: MaxAd) =
        listeners.forEach { it.onAdDisplayed(ad) }

    override fun onAdHidden(ad: MaxAd) =
        listeners.forEach { it.onAdHidden(ad) }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) =
        listeners.forEach { it.onAdLoadFailed(adUnitId, error) }

    override fun onAdLoaded(ad: MaxAd) =
        listeners.forEach { it.onAdLoaded(ad) }

    override fun onAdRevenuePaid(maxAd: MaxAd) =
        listeners.forEach { it.onAdRevenuePaid(maxAd) }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) =
        listeners.forEach { it.onUserRewarded(ad, reward) }

    // Returns false if the listener was already present.
    internal fun addListener(listener: MaxRewardedAdCompositeListener) =
        listeners.add(listener)

    // Returns false if it was not registered.
    internal fun removeListener(listener: MaxRewardedAdCompositeListener) =
        listeners.remove(listener)

    internal fun clear() =
        listeners.clear()
}
