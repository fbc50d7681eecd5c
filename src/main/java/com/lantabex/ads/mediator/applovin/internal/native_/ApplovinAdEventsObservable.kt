/*
 * Builds a shared stream of native ad events. Each upstream subscription registers an
 * EventsEmitter with the composite and feeds it the already-loaded ad. replay(1).refCount() shares
 * the latest event among concurrent subscribers, and an error becomes a final AdEvent.Error item.
 */
package com.lantabex.ads.mediator.applovin.internal.native_

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.lantabex.ads.mediator.AdEvent
import io.reactivex.Observable

object ApplovinAdEventsObservable {

    fun create(
        listeners: CompositeNativeListener,
        nativeAdView: MaxNativeAdView?,
        nativeAd: MaxAd
    ): Observable<AdEvent> {
        return Observable.create<AdEvent> { subscriber ->
            val emitter = EventsEmitter(subscriber)
            subscriber.setCancellable { listeners.removeListener(emitter) }
            listeners.addListener(emitter)
            emitter.onNativeAdLoaded(nativeAdView, nativeAd)
        }.replay(1).refCount().onErrorReturn { AdEvent.Error(it) }
    }

}
