/*
 * Turns a native ad's callbacks into a stream of AdEvent values on one emitter: revenue, click,
 * expiry and ready callbacks each emit an event, while a load failure ends the stream with an
 * error.
 */
package com.lantabex.ads.mediator.applovin.internal.native_

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.lantabex.ads.mediator.AdEvent
import com.lantabex.ads.mediator.applovin.ApplovinAdLoadException
import io.reactivex.ObservableEmitter

internal class EventsEmitter(
    private val emitter: ObservableEmitter<AdEvent>
) : CompositeNativeListener() {

    override fun onAdRevenuePaid(nativeAd: MaxAd) = emitter.onNext(AdEvent.RevenuePaid(nativeAd, nativeAd.revenue))

    override fun onNativeAdClicked(nativeAd: MaxAd) = emitter.onNext(AdEvent.Clicked(nativeAd))

    override fun onNativeAdExpired(nativeAd: MaxAd) = emitter.onNext(AdEvent.Expired(nativeAd))

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        // After this error the emitter is terminated, and later events from the ad are dropped.
        emitter.onError(ApplovinAdLoadException("Failed loading ad for '$adUnitId': $error", error))
    }

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, nativeAd: MaxAd) {
        emitter.onNext(AdEvent.Ready(nativeAdView, nativeAd))
    }
}
