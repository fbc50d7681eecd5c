/*
 * Implements TmgEventsDataStore by passing each call unchanged to the injected EventsDao. Callers
 * therefore get Room's own Completable, Observable and Single streams, with the same change
 * tracking and row counts.
 */
package io.wondrous.sns.data.events.store

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so every injection in the same component shares this one instance.
 */
@Singleton
class TmgEventsDbDataStore @Inject constructor(private val dao: EventsDao) : TmgEventsDataStore {

    override fun addEvent(event: SnsClientEventEntity): Completable {
        return dao.addEvent(event)
    }

    override fun getEvents(userId: String): Observable<List<JsonClientEvent>> {
        return dao.getEvents(userId)
    }

    override fun removeEvents(uuids: List<String>): Single<Int> {
        return dao.removeEvents(uuids)
    }

    override fun clearEvents(): Single<Int> {
        return dao.clearEvents()
    }

    override fun clearEventsForUser(userId: String): Single<Int> {
        return dao.clearEventsForUser(userId)
    }

}
