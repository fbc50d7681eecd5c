/*
 * Prepares a MAX banner view for one request and starts loading it. The shared composite becomes
 * the view's ad and revenue listener, and request extras, keywords, targeting, placement and
 * waterfall ID are copied onto the view. Then a per-subscription emitting listener is registered
 * and the load begins.
 */
package com.lantabex.ads.mediator.applovin.internal

import androidx.annotation.MainThread

import com.applovin.mediation.ads.MaxAdView
import com.lantabex.ads.mediator.TmgAdRequest
import com.lantabex.ads.mediator.TmgAdViewResponse
import com.lantabex.ads.mediator.tmgAssumedRefreshInterval

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

@MainThread
internal class BannerListenerOnSubscribe(
    private val request: TmgAdRequest,
    private val view: MaxAdView,
    private val listeners: CompositeBannerListener
) : ObservableOnSubscribe<TmgAdViewResponse> {

    override fun subscribe(emitter: ObservableEmitter<TmgAdViewResponse>) {
        view.setListener(listeners)
        view.setRevenueListener(listeners)
        request.extras.forEach { (key, value) ->
            view.setLocalExtraParameter(key, value)
        }
        request.keywords.forEach { (key, value) ->
            view.setExtraParameter(key, value)
        }
        request.applovinExtras.forEach { (key, value) ->
            view.setLocalExtraParameter(key, value)
        }

        request.setCustomTargetingParameters { key, value ->
            view.setLocalExtraParameter(key, value)
        }
        view.setPlacement(request.placementName)

        view.setExtraParameter("tmg.waterfallId", request.waterfallRequestId.toString())

        // A positive precache size turns off precaching on the view.
        if (request.tmgPrecacheSize > 0) {
            view.setExtraParameter("disable_precache", "true")
        }

        // A positive assumed refresh interval or precache size also stops the view's auto refresh.
        if (request.tmgAssumedRefreshInterval > 0 || request.tmgPrecacheSize > 0) {
            view.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
            view.stopAutoRefresh()
        }

        val listener = EmittingBannerListener(request, view, emitter, listeners)
        // The cancel action is set before the listener is added, and the listener is added before
        // loadAd. This way the load callback reaches this emitter, and disposal detaches the
        // listener from the composite.
        emitter.setCancellable { listeners.removeListener(listener) }
        listeners.addListener(listener)
        view.loadAd()
    }
}
