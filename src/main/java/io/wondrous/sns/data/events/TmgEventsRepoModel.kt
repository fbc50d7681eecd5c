package io.wondrous.sns.data.events

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.user.TmgUserApi
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.events.model.TmgEventBody
import sns.data.db.events.SnsClientEventEntity
import sns.data.db.events.TmgEventsDataStore
import java.util.UUID

/**
 * Keeps the current user's tracked events in the store until they are sent.
 */
class TmgEventsRepoModel(
    private val dataStore: TmgEventsDataStore,
    private val configRepository: ConfigRepository,
    private val userApi: TmgUserApi
) {

    private val gson = Gson()

    /** Stores [event] for the current user, its body as JSON and its time in epoch milliseconds. */
    fun addEvent(event: TmgEventBody): Completable =
        userApi.currentUserId()
            .firstOrError()
            .flatMapCompletable { userId ->
                dataStore.addOrUpdateEvent(SnsClientEventEntity(userId, gson.toJson(event),
                    System.currentTimeMillis().toString(), UUID.randomUUID().toString(),
                    event.schema.eventName, event.schema.version, false))
            }

    /** The current user's stored events, oldest first, at most [BATCH_SIZE] of them. */
    fun pendingEvents(): Single<List<SnsClientEventEntity>> =
        userApi.currentUserId()
            .firstOrError()
            .flatMap { userId -> dataStore.getEvents(userId, BATCH_SIZE) }

    /** Drops the events that were sent. */
    fun removeEvents(events: List<SnsClientEventEntity>): Completable =
        dataStore.removeEvents(events.map { it.uuid }).ignoreElement()

    private companion object {
        const val BATCH_SIZE = 100
    }
}
