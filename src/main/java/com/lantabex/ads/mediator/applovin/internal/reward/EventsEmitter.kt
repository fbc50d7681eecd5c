/*
 * Translates one subscriber's share of the ad callbacks into RewardEvent items for
 * AppLovinEventsObservable.
 */
package com.lantabex.ads.mediator.applovin.internal.reward

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.lantabex.ads.mediator.applovin.ApplovinAdDisplayException
import com.lantabex.ads.mediator.reward.RewardEvent
import io.reactivex.ObservableEmitter

internal class EventsEmitter(private val emitter: ObservableEmitter<RewardEvent>) : MaxRewardedAdCompositeListener() {

    override fun onAdDisplayed(ad: MaxAd) {
        emitter.onNext(RewardEvent.Displayed(ad))
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        val exception = ApplovinAdDisplayException("onAdDisplayFailed $error, $ad", error)
        emitter.tryOnError(exception)
    }

    override fun onAdLoaded(ad: MaxAd) {
        // Also called directly with the ready ad when a subscriber registers, so the stream opens
        // with Ready.
        emitter.onNext(RewardEvent.Ready(ad))
    }

    override fun onAdHidden(ad: MaxAd) {
        // Hiding the ad ends the event stream, whether or not a reward came first.
        emitter.onComplete()
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // The downstream takeUntil ends the stream right after this event.
        emitter.onNext(RewardEvent.Complete(reward))
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        emitter.onNext(RewardEvent.RevenuePaid(ad, ad.revenue))
    }

    override fun onAdClicked(ad: MaxAd) {
        // do nothing
    }

    /**
     * Load failures reach the response stream through EmittingLoadListener instead.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // do nothing
    }

}
