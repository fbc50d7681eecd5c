/*
 * Reacts to load callbacks for one rewarded ad and emits a TmgAdRewardResponse on each successful
 * load. A load failure errors the emitter, hiding the ad reloads it, and a reward completes the
 * emitter; once the emitter is completed or disposed, the next load only detaches this listener.
 */
package com.lantabex.ads.mediator.applovin.internal.reward

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.ads.MaxRewardedAd
import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.TmgAdRewardResponse
import com.lantabex.ads.mediator.applovin.ApplovinAdLoadException
import com.lantabex.ads.mediator.reward.RewardEvent
import io.reactivex.ObservableEmitter

internal class EmittingLoadListener(
    private val request: TmgAdRequest,
    private val rewardedAd: MaxRewardedAd,
    private val emitter: ObservableEmitter<TmgAdRewardResponse>,
    private val listeners: CompositeRewardListener,
    private val userIdHandler: (String?) -> Unit
) : MaxRewardedAdCompositeListener() {

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        val exception = ApplovinAdLoadException("Failed loading ad for '$adUnitId': $error", error)
        // tryOnError drops the error instead of throwing if the emitter is already disposed.
        emitter.tryOnError(exception)
    }

    override fun onAdLoaded(ad: MaxAd) {
        if (emitter.isDisposed) {
            listeners.removeListener(this)
        } else {
            // takeUntil passes the Complete event through and then ends the stream.
            val events = AppLovinEventsObservable
                .create(listeners, ad)
                .takeUntil { it is RewardEvent.Complete }

            val response = TmgAdRewardResponse(
                { userId: String?, placement: String? ->
                    check(rewardedAd.isReady) { "Cannot navigate() because the ad is not ready." }
                    userIdHandler(userId)
                    rewardedAd.showAd(placement ?: request.placementName)
                },
                events,
                request,
                mapOf("applovin.max.response" to ad),
                { shouldClose: Boolean ->
                    if (shouldClose) rewardedAd.destroy()
                }
            )

            emitter.onNext(response)
        }
    }

    override fun onAdHidden(ad: MaxAd) {
        // Reloads after a hide unless an ad is already ready; that load's onAdLoaded produces a
        // fresh response.
        if (!rewardedAd.isReady) {
            rewardedAd.loadAd()
        }
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // Resets the user id that was handed over when the ad was shown.
        userIdHandler(null)

        if (!emitter.isDisposed) {
            emitter.onComplete()
        }
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
    }

    override fun onAdDisplayed(ad: MaxAd) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
    }

    override fun onAdClicked(ad: MaxAd) {
    }
}
