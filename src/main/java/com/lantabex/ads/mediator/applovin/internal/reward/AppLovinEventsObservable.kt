/*
 * Turns one loaded ad's listener callbacks into a reward event stream that starts with Ready.
 */
package com.lantabex.ads.mediator.applovin.internal.reward

import com.applovin.mediation.MaxAd
import com.lantabex.ads.mediator.reward.RewardEvent
import io.reactivex.Observable

internal object AppLovinEventsObservable {

    fun create(
        listeners: CompositeRewardListener,
        readyAd: MaxAd
    ): Observable<RewardEvent> {
        val events = Observable.create<RewardEvent> { observer ->
            val emitter = EventsEmitter(observer)
            observer.setCancellable { listeners.removeListener(emitter) }
            listeners.addListener(emitter)
            emitter.onAdLoaded(readyAd)
        }

        // Subscribers share one listener registration, and a late subscriber gets the latest
        // event; an error arrives as a final Error item instead of onError.
        return events.replay(1).refCount().onErrorReturn { error -> RewardEvent.Error(error) }
    }

}
