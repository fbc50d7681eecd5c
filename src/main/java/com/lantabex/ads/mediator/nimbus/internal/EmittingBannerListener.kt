/*
 * Bridges the Nimbus ad manager callbacks into an RxJava emitter. onAdResponse stores the auction
 * response, onAdRendered reads it to build a TmgAdViewResponse and emits it, and onError ends the
 * stream. The emitted response carries a callback that later reports a win or a loss for that
 * response back to Nimbus.
 */
package com.lantabex.ads.mediator.nimbus.internal

import com.adsbynimbus.NimbusAdManager
import com.adsbynimbus.NimbusError
import com.adsbynimbus.render.AdController
import com.adsbynimbus.request.AuctionData
import com.adsbynimbus.request.NimbusResponse
import com.adsbynimbus.request.notifyLoss
import com.adsbynimbus.request.notifyWin
import com.lantabex.ads.mediator.AdPresentationOptions
import com.lantabex.ads.mediator.AdResponseCallback
import com.lantabex.ads.mediator.AdResponseInfo
import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.TmgAdViewResponse
import com.lantabex.ads.mediator.isAdMute
import com.lantabex.ads.mediator.nimbus.NimbusException
import com.lantabex.ads.mediator.nimbus.NimbusMediator
import io.reactivex.ObservableEmitter

internal class EmittingBannerListener(
  private val request: TmgAdRequest,
  private val view: NimbusAdView,
  private val emitter: ObservableEmitter<TmgAdViewResponse>
) : NimbusAdManager.Listener {
  /**
   * Written by onAdResponse and read by onAdRendered; it stays null if rendering happens before
   * any response arrives, and then revenue and network are null too.
   */
  private var response: NimbusResponse? = null

  override fun onAdRendered(controller: AdController) {
    // Only an explicit false from isAdMute unmutes the ad; a null result counts as muted.
    controller.volume = if (request.isAdMute() != false) 0 else 60

    view.adController = controller
    view.adController?.fixExposure()

    // Worked number: 250 from bidInCents gives 0.0025; with no stored response the result is null,
    // and the revenue extra below falls back to 0.0.
    val cpm = response?.bidInCents()?.div(100000.0)

    // This local shadows the field only after its declaration, so the nested references to
    // response and this.response both read the stored Nimbus response.
    val response = TmgAdViewResponse(
      adView = view,
      request = request,
      extraData = mapOf(
        AdResponseInfo(NimbusMediator::class.java, response?.network(), revenue = cpm, options = AdPresentationOptions(3, true), responseObject = AdNimbusResponseHolder(this.response, controller), retryReason = NIMBUS_ADS).asPair,
        "tmg.ad.revenue" to (cpm ?: 0.0),
        "tmg.ad.response.callback" to AdResponseCallback { adResponseInfo ->
          val holder = adResponseInfo?.responseObject as? AdNimbusResponseHolder ?: return@AdResponseCallback
          val nimbusResponse = holder.nimbusResponse ?: return@AdResponseCallback

          // A null or false didAdWinForServing reports a loss, passing the revenue as a string and
          // the winning mediator from the same info.
          if (adResponseInfo?.didAdWinForServing == true) {
            NimbusAdManager().notifyWin(nimbusResponse, AuctionData())
          } else {
            NimbusAdManager().notifyLoss(nimbusResponse, AuctionData(adResponseInfo?.revenue.toString(), null, adResponseInfo?.winningSourceMediator))
          }
        }
      )
    )
    emitter.onNext(response)
  }

  override fun onAdResponse(nimbusResponse: NimbusResponse) {
    // When the subscriber is already gone, the rendered content is cleared and the response is not
    // kept.
    if (emitter.isDisposed) {
      view.removeAllViews()
    } else {
      response = nimbusResponse
    }
  }

  override fun onError(error: NimbusError) {
    // This terminates the stream, so nothing further is emitted for this request.
    emitter.onError(NimbusException("Ad load failed: " + error.message, error))
  }
}
