package io.wondrous.sns.data.events

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.user.TmgUserApi
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.events.model.TmgEventBody
import io.wondrous.sns.data.events.store.JsonClientEvent
import io.wondrous.sns.data.events.store.SnsClientEventEntity
import io.wondrous.sns.data.events.store.TmgEventsDataStore

/**
 * Keeps the current user's tracked events in the store until they are sent.
 */
class TmgEventsRepoModel(
    private val dataStore: TmgEventsDataStore,
    private val configRepository: ConfigRepository,
    private val userApi: TmgUserApi
) {

    /** Stores [event] for the current user. */
    fun addEvent(event: TmgEventBody): Completable =
        userApi.currentUserId()
            .firstOrError()
            .flatMapCompletable { userId -> dataStore.addEvent(SnsClientEventEntity(userId, event)) }

    /** The current user's stored events, oldest first as the store gives them. */
    fun pendingEvents(): Single<List<JsonClientEvent>> =
        userApi.currentUserId()
            .firstOrError()
            .flatMap { userId -> dataStore.getEvents(userId).first(emptyList()) }

    /** Drops the events that were sent. */
    fun removeEvents(events: List<JsonClientEvent>): Completable =
        dataStore.removeEvents(events.map { it.uuid }).ignoreElement()
}
