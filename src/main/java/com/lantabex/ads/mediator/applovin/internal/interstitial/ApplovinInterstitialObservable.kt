/*
 * Creates the interstitial response stream, tying one MaxInterstitialAd to each subscription.
 * Observable.using builds the ad and its composite listener when a subscription starts and hands
 * both to InterstitialListenerObservable. It destroys the ad once that subscription terminates or
 * is disposed.
 */
package com.lantabex.ads.mediator.applovin.internal.interstitial

import android.app.Activity
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.lantabex.ads.TmgAds
import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.TmgInterstitialAdResponse
import com.lantabex.ads.mediator.applovin.config.ApplovinMediatorConfig
import io.reactivex.Observable

internal object ApplovinInterstitialObservable {

    fun create(config: ApplovinMediatorConfig, instance: AppLovinSdk, request: TmgAdRequest): Observable<TmgInterstitialAdResponse> {
        // This runs lazily on each subscription. The cast fails if the UI context is not an
        // Activity, and the result of config.forRequest is used as the ad unit id.
        val onCreateAd: () -> Pair<MaxInterstitialAd, CompositeInterstitialListener> = {
            val context = TmgAds.uiContext() as Activity
            createInterstitialAd(config.forRequest(request), instance, context)
        }
        return Observable.using(
                onCreateAd,
                { (interstitialAd, listeners) -> InterstitialListenerObservable.create(request, interstitialAd, listeners) },
                { (interstitialAd, _) -> interstitialAd.destroy() }
            )
    }

    private fun createInterstitialAd(
        adUnitId: String,
        applovinSdk: AppLovinSdk,
        context: Activity
    ): Pair<MaxInterstitialAd, CompositeInterstitialListener> {
        // The listener returned by withLogging is the instance that is passed on and later given
        // listeners to fan out to.
        return MaxInterstitialAd(adUnitId, applovinSdk, context) to CompositeInterstitialListener().withLogging()
    }
}
