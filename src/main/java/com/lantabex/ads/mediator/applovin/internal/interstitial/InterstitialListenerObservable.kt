/*
 * Wraps one interstitial load in a cold Observable. Each subscription runs a new
 * InterstitialListenerOnSubscribe over the same request, ad object and listener set, so
 * subscribing twice configures and loads that ad again.
 */
package com.lantabex.ads.mediator.applovin.internal.interstitial

import com.applovin.mediation.ads.MaxInterstitialAd
import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.TmgInterstitialAdResponse
import io.reactivex.Observable

object InterstitialListenerObservable {

    internal fun create(
        request: TmgAdRequest,
        interstitialAd: MaxInterstitialAd,
        listeners: CompositeInterstitialListener
    ): Observable<TmgInterstitialAdResponse> = Observable.create(
        InterstitialListenerOnSubscribe(request, interstitialAd, listeners)
    )

}
