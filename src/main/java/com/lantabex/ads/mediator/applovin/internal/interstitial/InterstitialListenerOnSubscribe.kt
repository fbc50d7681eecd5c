/*
 * Configures a MaxInterstitialAd for one request and starts its load when an observer subscribes.
 * The composite listener becomes both the ad and revenue listener. Request extras, keywords and
 * custom targeting are copied onto the ad. An EmittingLoadListener then joins the composite to
 * feed the emitter, and disposal destroys the ad and takes that listener out again.
 */
package com.lantabex.ads.mediator.applovin.internal.interstitial

import com.applovin.mediation.ads.MaxInterstitialAd
import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.TmgInterstitialAdResponse
import com.lantabex.ads.mediator.applovin.internal.setCustomTargetingParameters
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class InterstitialListenerOnSubscribe(
    private val request: TmgAdRequest,
    private val interstitialAd: MaxInterstitialAd,
    private val listeners: CompositeInterstitialListener
) : ObservableOnSubscribe<TmgInterstitialAdResponse> {

    override fun subscribe(emitter: ObservableEmitter<TmgInterstitialAdResponse>) {

        interstitialAd.setListener(listeners)
        interstitialAd.setRevenueListener(listeners)
        // Extras go in as local parameters with their values as given, nulls included, while
        // keywords below go in as string extra parameters.
        request.extras.forEach { entry: Map.Entry<String, Any?> ->
            interstitialAd.setLocalExtraParameter(entry.key, entry.value)
        }
        request.keywords.forEach { entry: Map.Entry<String, String> ->
            interstitialAd.setExtraParameter(entry.key, entry.value)
        }

        setCustomTargetingParameters(request) { key, value ->
            interstitialAd.setLocalExtraParameter(key, value)
        }

        EmittingLoadListener(
            request,
            interstitialAd,
            emitter,
            listeners
        ).apply {
            // The cleanup is registered before loading starts, so a disposal at any point after
            // this removes the listener and destroys the ad.
            emitter.setCancellable {
                interstitialAd.destroy()
                listeners.removeListener(this)
            }
            // The listener joins before loadAd, so no load callback can fire before it is there to
            // receive it.
            listeners.addListener(this)
            interstitialAd.loadAd()
        }

    }

}
