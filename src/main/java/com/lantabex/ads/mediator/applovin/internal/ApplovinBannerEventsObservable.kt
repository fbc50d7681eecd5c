package com.lantabex.ads.mediator.applovin.internal

import com.applovin.mediation.MaxAd
import com.lantabex.ads.mediator.AdEvent

import io.reactivex.Observable

/**
 * The events of a loaded banner: an [EventsEmitter] joins the view's composite listener when the
 * stream is subscribed and leaves it when the stream is disposed.
 */
internal object ApplovinBannerEventsObservable {

    /**
     * [ad] is the banner the events belong to: the view's listener reports every ad it shows, so
     * the stream carries the callbacks from this ad on.
     */
    fun create(listeners: CompositeBannerListener, ad: MaxAd): Observable<AdEvent> =
        Observable.create { emitter ->
            val listener = EventsEmitter(emitter)
            emitter.setCancellable { listeners.removeListener(listener) }
            listeners.addListener(listener)
        }
}
