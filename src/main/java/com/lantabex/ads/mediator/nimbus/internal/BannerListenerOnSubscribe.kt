package com.lantabex.ads.mediator.nimbus.internal

import com.adsbynimbus.NimbusAdManager
import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.TmgAdViewResponse
import com.lantabex.ads.mediator.nimbus.config.NimbusMediatorConfig
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Asks Nimbus for a banner for the request's placement and renders it in [view]; the listener
 * emits the response once it is rendered.
 */
internal class BannerListenerOnSubscribe(
  private val request: TmgAdRequest,
  private val view: NimbusAdView,
  private val config: NimbusMediatorConfig
) : ObservableOnSubscribe<TmgAdViewResponse> {

  override fun subscribe(emitter: ObservableEmitter<TmgAdViewResponse>) {
    NimbusAdManager().showAd(request.placementName ?: request.adType.toString(), view, EmittingBannerListener(request, view, emitter))
  }
}
