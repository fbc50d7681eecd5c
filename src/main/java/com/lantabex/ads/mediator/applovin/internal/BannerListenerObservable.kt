/*
 * Builds the banner response stream and passes each response through withInPlaceReload with an
 * action that calls loadAd on the same view, so a reload reuses that view and its listeners.
 */
package com.lantabex.ads.mediator.applovin.internal

import com.applovin.mediation.ads.MaxAdView
import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.TmgAdViewResponse
import com.lantabex.ads.mediator.traits.withInPlaceReload

import io.reactivex.Observable

internal object BannerListenerObservable {

    fun create(
        request: TmgAdRequest,
        view: MaxAdView,
        listeners: CompositeBannerListener
    ): Observable<TmgAdViewResponse> = Observable
        .create<TmgAdViewResponse>(BannerListenerOnSubscribe(request, view, listeners))
        .map { it.withInPlaceReload { view.loadAd() } }
}
