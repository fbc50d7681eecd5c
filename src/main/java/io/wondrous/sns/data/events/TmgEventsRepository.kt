package io.wondrous.sns.data.events

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonParser
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.api.tmg.events.TmgEventsApi
import io.wondrous.sns.api.tmg.events.request.TmgClientEvent
import io.wondrous.sns.api.tmg.events.request.TmgClientEventsRequest
import io.wondrous.sns.data.events.model.TmgEventBody
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Tracks events: each is stored at once and the stored events are sent in one batch when the app
 * goes to the background, and once when it comes back for what an earlier run left unsent.
 */
class TmgEventsRepository(
    private val api: TmgEventsApi,
    private val repoModel: TmgEventsRepoModel,
    lifecycleOwner: LifecycleOwner
) : EventsRepository {

    private val sending = AtomicBoolean(false)

    init {
        // A lifecycle takes observers on the main thread only; the graph may build this elsewhere.
        AndroidSchedulers.mainThread().scheduleDirect {
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) = sendEvents()

                override fun onStop(owner: LifecycleOwner) = sendEvents()
            })
        }
    }

    override fun trackEvent(event: TmgEventBody) {
        repoModel.addEvent(event)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
    }

    /** Sends the stored events in one batch and drops them once the service took them; one send at a time. */
    private fun sendEvents() {
        if (!sending.compareAndSet(false, true)) return
        repoModel.pendingEvents()
            .flatMapCompletable { events ->
                if (events.isEmpty()) {
                    Completable.complete()
                } else {
                    api.sendEvents(TmgClientEventsRequest(events.map {
                        TmgClientEvent(it.schemaName, it.schemaVersion, it.uuid, it.timestamp.toLong(), JsonParser.parseString(it.body))
                    })).andThen(repoModel.removeEvents(events))
                }
            }
            .subscribeOn(Schedulers.io())
            .doFinally { sending.set(false) }
            .onErrorComplete()
            .subscribe()
    }
}
