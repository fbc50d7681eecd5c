/*
 * Creates one banner ad view for each subscription, runs the listener stream on it, and destroys
 * its ad controller when the stream ends or is disposed.
 */
package com.lantabex.ads.mediator.nimbus.internal

import com.lantabex.ads.TmgAds
import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.TmgAdViewResponse
import com.lantabex.ads.mediator.nimbus.config.NimbusMediatorConfig
import io.reactivex.Observable

internal object NimbusBannerObservable {
  fun create(request: TmgAdRequest, config: NimbusMediatorConfig): Observable<TmgAdViewResponse> {
    // A subscriber that arrives later gets a fresh view, so views are never shared between
    // subscriptions.
    return Observable.using<TmgAdViewResponse, NimbusAdView>(
        { createNimbusAdView() },
        { BannerListenerObservable.create(request, it, config) },
        { it.adController?.destroy() }
    )
  }

  private fun createNimbusAdView(): NimbusAdView {
    return NimbusAdView(TmgAds.uiContext())
  }
}
