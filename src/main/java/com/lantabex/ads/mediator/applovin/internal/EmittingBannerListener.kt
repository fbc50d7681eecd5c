/*
 * Turns MAX banner load results into stream signals for one subscriber. Each successful load,
 * including later reloads of the same view, emits a new response with the view, response extras
 * and an event stream built from the shared composite. A load or display failure ends the stream
 * with an error.
 */
package com.lantabex.ads.mediator.applovin.internal

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.lantabex.ads.mediator.AdEvent
import com.lantabex.ads.mediator.AdResponseInfo
import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.TmgAdViewResponse
import com.lantabex.ads.mediator.applovin.ApplovinAdDisplayException
import com.lantabex.ads.mediator.applovin.ApplovinAdLoadException
import com.lantabex.ads.mediator.applovin.ApplovinMediator

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Predicate

internal class EmittingBannerListener(
    private val request: TmgAdRequest,
    private val view: MaxAdView,
    private val emitter: ObservableEmitter<TmgAdViewResponse>,
    private val listeners: CompositeBannerListener
) : MaxAdViewCompositeListener() {

    override fun onAdLoaded(ad: MaxAd) {
        when {
            // If the subscriber is gone, the loaded view is destroyed instead of emitted.
            emitter.isDisposed -> view.destroy()
            else -> {
                // For example, a revenue of 3.0 becomes 0.00003.
                val revenue = ad.revenue / 100000.0
                // The map holds two entries: the response info pair and the scaled revenue.
                val extras = mapOf(
                    AdResponseInfo(
                        ApplovinMediator::class.java,
                        ad.networkName,
                        ad.waterfall?.latencyMillis,
                        null,
                        null,
                        ad,
                        null,
                        "maxAds"
                    ).asPair,
                    "tmg.ad.revenue" to revenue
                )
                // Event stream completes once the ad has been clicked
                val events = ApplovinBannerEventsObservable.create(listeners, ad)
                    .takeUntil(Predicate { event -> event is AdEvent.Clicked })
                // With takeUntil, the Clicked event is still passed on before the events stream
                // completes.
                val response = TmgAdViewResponse(view, request, extras, events)
                emitter.onNext(response)
            }
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // onError ends the response stream, so no later load is emitted to this subscriber.
        emitter.onError(ApplovinAdLoadException("Failed loading ad for '$adUnitId': $error", error))
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        emitter.onError(ApplovinAdDisplayException("Failed displaying ad $ad", error))
    }

    /**
     * Only loads and failures matter to this listener, so the remaining callbacks do nothing.
     */
    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdCollapsed(ad: MaxAd) {}

    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdExpanded(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {}

    override fun onAdRevenuePaid(ad: MaxAd) {}
}
