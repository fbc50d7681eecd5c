/*
 * Turns interstitial ad callbacks into AdEvent items on one RxJava emitter. Load, display and
 * revenue callbacks become onNext items, hiding the ad completes the stream, and a display failure
 * ends it with an ApplovinAdDisplayException that wraps the MaxError.
 */
package com.lantabex.ads.mediator.applovin.internal.interstitial

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.lantabex.ads.mediator.AdEvent
import com.lantabex.ads.mediator.applovin.ApplovinAdDisplayException
import io.reactivex.ObservableEmitter

internal class EventsEmitter(
    private val emitter: ObservableEmitter<AdEvent>
) : MaxInterstitialAdCompositeListener() {

    override fun onAdDisplayed(ad: MaxAd) {
        emitter.onNext(AdEvent.Displayed(ad))
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        emitter.onNext(AdEvent.RevenuePaid(ad, ad.revenue))
    }

    override fun onAdHidden(ad: MaxAd) {
        // After onComplete the emitter drops further items, so callbacks that arrive after the ad
        // is hidden reach no subscriber.
        emitter.onComplete()
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        emitter.onError(ApplovinAdDisplayException("onAdDisplayFailed $error, $ad", error))
    }

    override fun onAdLoaded(ad: MaxAd) {
        emitter.onNext(AdEvent.Ready(ad))
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
    }
}
