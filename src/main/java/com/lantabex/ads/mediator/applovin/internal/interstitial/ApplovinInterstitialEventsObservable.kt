/*
 * Builds the event stream for one already-loaded interstitial. Each connection registers an
 * EventsEmitter on the composite listener and emits Ready for the given ad at once, and disposal
 * unregisters it.
 */
package com.lantabex.ads.mediator.applovin.internal.interstitial

import com.applovin.mediation.MaxAd
import com.lantabex.ads.mediator.AdEvent
import io.reactivex.Observable

internal object ApplovinInterstitialEventsObservable {

    fun create(listeners: CompositeInterstitialListener, readyAd: MaxAd): Observable<AdEvent> {
        return Observable
            .create<AdEvent> { emitter ->
                val adEmitter = EventsEmitter(emitter)
                emitter.setCancellable { listeners.removeListener(adEmitter) }
                listeners.addListener(adEmitter)

                // The ad has already loaded before this stream exists, so Ready is emitted by
                // hand.
                adEmitter.onAdLoaded(readyAd)
            }
            .replay(1)
            .refCount()
            .onErrorReturn { AdEvent.Error(it) }
    }
}
