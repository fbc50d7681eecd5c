/*
 * Turns engine callbacks from a BroadcastService into one shared Flowable of StreamingEvent
 * values. When the shared stream gains a first subscriber, an EmittingListener, plus a
 * DebugEmittingListener if debugging is on, is registered with the service, and both are removed
 * when that upstream is cancelled. Every subscription is tracked so dispose cancels them together.
 */
package io.wondrous.sns.broadcast

import com.meetme.broadcast.BroadcastService
import com.meetme.util.annotation.Mockable
import io.agora.rtc.IRtcEngineEventHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.CancellableDisposable
import io.wondrous.sns.broadcast.event.StreamingEvent
import io.wondrous.sns.broadcast.event.internal.DebugEmittingListener
import io.wondrous.sns.broadcast.event.internal.EmittingListener

@Mockable
open class VideoEvents(service: BroadcastService, debugging: Boolean) : Disposable {

    private val disposables = CompositeDisposable()

    /**
     * BUFFER queues every event for slow subscribers instead of dropping any.
     */
    val events: Flowable<StreamingEvent> = Flowable.create({ emitter: FlowableEmitter<StreamingEvent> ->
        val listeners = mutableListOf<IRtcEngineEventHandler>()
        listeners.add(EmittingListener(emitter))
        if (debugging) {
            listeners.add(DebugEmittingListener(emitter))
        }
        // The cancel action is set before registration, so a cancel that arrives while listeners
        // are being added still removes each of them.
        emitter.setCancellable {
            listeners.forEach { listener ->
                service.removeListener(listener)
            }
        }
        listeners.forEach { listener ->
            service.addListener(listener)
        }
    }, BackpressureStrategy.BUFFER)
        .share()
        .doOnSubscribe { subscription -> disposables.add(CancellableDisposable(subscription::cancel)) }

    /**
     * Cancels every tracked subscription, which lets share() unregister the listeners once none
     * remain.
     */
    override fun dispose() {
        disposables.dispose()
    }

    override fun isDisposed(): Boolean {
        return disposables.isDisposed
    }
}
