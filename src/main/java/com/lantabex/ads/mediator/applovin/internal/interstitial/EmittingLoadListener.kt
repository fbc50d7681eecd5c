/*
 * Bridges the load phase of a MaxInterstitialAd to a response emitter. Each successful load emits
 * a TmgInterstitialAdResponse that holds a navigator to show the ad and a per-ad event stream.
 * Load and display failures error the emitter. Hiding the ad starts a reload, so the next
 * onAdLoaded can emit another response on the same emitter.
 */
package com.lantabex.ads.mediator.applovin.internal.interstitial

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.lantabex.ads.mediator.AdEvent
import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.TmgAdResponseNavigator
import com.lantabex.ads.mediator.TmgInterstitialAdResponse
import com.lantabex.ads.mediator.applovin.ApplovinAdDisplayException
import com.lantabex.ads.mediator.applovin.ApplovinAdLoadException
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Predicate

/*
 * Emits a [TmgInterstitialAdResponse] when the interstitial is loaded. If the emitter is already disposed
 * by then, it removes itself from the listeners instead.
 */
internal class EmittingLoadListener(
    private val request: TmgAdRequest,
    private val interstitialAd: MaxInterstitialAd,
    private val emitter: ObservableEmitter<TmgInterstitialAdResponse>,
    private val listeners: CompositeInterstitialListener
) : MaxInterstitialAdCompositeListener() {

    override fun onAdLoaded(ad: MaxAd) {
        if (emitter.isDisposed) {
            listeners.removeListener(this)
            return
        }

        // Both navigator arguments are ignored, and showing always uses the request's placement
        // name.
        val navigator = TmgAdResponseNavigator { _, _ ->
            interstitialAd.showAd(request.placementName)
        }

        // The event stream ends after the first click.
        val events: Observable<AdEvent> = ApplovinInterstitialEventsObservable
            .create(listeners, ad)
            .takeUntil(Predicate { it is AdEvent.Clicked })

        // The raw MaxAd is exposed in the response extras under "applovin.max.response".
        emitter.onNext(TmgInterstitialAdResponse(navigator, events, request, mapOf("applovin.max.response" to ad)))
    }

    override fun onAdHidden(ad: MaxAd) {
        // The isReady check skips a reload when an ad is already loaded.
        if (!interstitialAd.isReady) interstitialAd.loadAd()
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // This error ends the response stream, so responses from later reloads are no longer
        // delivered.
        emitter.onError(ApplovinAdDisplayException("onAdDisplayFailed $error, $ad", error))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        emitter.onError(ApplovinAdLoadException("Failed loading ad for '$adUnitId': $error", error))
    }

    /**
     * Clicks, displays and revenue are reported through the per-ad events stream.
     */
    override fun onAdClicked(ad: MaxAd) = Unit

    override fun onAdDisplayed(ad: MaxAd) = Unit

    override fun onAdRevenuePaid(ad: MaxAd) = Unit
}
