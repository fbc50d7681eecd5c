/*
 * Converts MAX ad callbacks into AdEvent items on an RxJava emitter. Load, display, click and
 * revenue callbacks become onNext events, and load or display failures end the stream with an
 * ApplovinAdLoadException. Hidden, expanded and collapsed callbacks are ignored.
 */
package com.lantabex.ads.mediator.applovin.internal

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.lantabex.ads.mediator.AdEvent
import com.lantabex.ads.mediator.applovin.ApplovinAdLoadException
import io.reactivex.ObservableEmitter

internal class EventsEmitter(private val emitter: ObservableEmitter<AdEvent>) : MaxAdViewCompositeListener() {
    override fun onAdHidden(maxAd: MaxAd) = Unit

    override fun onAdDisplayFailed(adUnitId: MaxAd, error: MaxError) {
        // onError terminates the emitter, so any later onNext from this listener is dropped by
        // RxJava rather than delivered.
        emitter.onError(ApplovinAdLoadException("Failed displaying ad for '$adUnitId': $error", error))
    }

    override fun onAdClicked(maxAd: MaxAd) {
        emitter.onNext(AdEvent.Clicked(maxAd))
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        emitter.onNext(AdEvent.Displayed(maxAd))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        emitter.onError(ApplovinAdLoadException("Failed loading ad for '$adUnitId': $error", error))
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        emitter.onNext(AdEvent.Ready(maxAd))
    }

    override fun onAdExpanded(maxAd: MaxAd) = Unit

    override fun onAdCollapsed(maxAd: MaxAd) = Unit

    override fun onAdRevenuePaid(maxAd: MaxAd) {
        // Revenue is read from the MaxAd when this callback fires, not when the ad loaded.
        emitter.onNext(AdEvent.RevenuePaid(maxAd, maxAd.revenue))
    }
}
