/*
 * Runs once per subscriber: it configures the rewarded ad from the request, hooks a
 * per-subscription EmittingLoadListener into the shared composite, then starts the load. The order
 * matters because the listener must be registered and removable before loadAd can produce
 * callbacks.
 */
package com.lantabex.ads.mediator.applovin.internal.reward

import com.applovin.mediation.ads.MaxRewardedAd
import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.TmgAdRewardResponse
import com.lantabex.ads.mediator.applovin.internal.setCustomTargetingParameters

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

@Suppress("DEPRECATION")
internal class RewardListenerOnSubscribe(
        private val request: TmgAdRequest,
        private val rewardedAd: MaxRewardedAd,
        private val listeners: CompositeRewardListener,
        private val userIdHandler: (String?) -> Unit
) : ObservableOnSubscribe<TmgAdRewardResponse> {
    override fun subscribe(emitter: ObservableEmitter<TmgAdRewardResponse>) {
        // The same composite receives both ad and revenue callbacks. Per-subscription listeners
        // are added to it, not to the ad.
        rewardedAd.setListener(listeners)
        rewardedAd.setRevenueListener(listeners)
        request.keywords.forEach { (name, value) ->
            rewardedAd.setExtraParameter(name, value)
        }
        // All extras are passed through, including the cache-expiry key that
        // RewardListenerObservable reads.
        request.extras.forEach { (name, value) ->
            rewardedAd.setLocalExtraParameter(name, value)
        }
        request.setCustomTargetingParameters { key, value ->
            rewardedAd.setLocalExtraParameter(key, value)
        }
        val listener = EmittingLoadListener(request, rewardedAd, emitter, listeners, userIdHandler)
        // Disposal removes only this subscription's listener. Every subscribe call creates and
        // adds a new one.
        emitter.setCancellable {
            listeners.removeListener(listener)
        }
        listeners.addListener(listener)
        // The load is started last, so its callbacks find the listener already in place.
        rewardedAd.loadAd()
    }
}
