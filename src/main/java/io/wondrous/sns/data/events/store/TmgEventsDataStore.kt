package io.wondrous.sns.data.events.store

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Events are kept per user; removal is by uuid as a string.
 */
interface TmgEventsDataStore {

    /**
     * Stores one event; the Completable signals when the write has finished.
     */
    fun addEvent(event: SnsClientEventEntity): Completable

    /**
     * Return the stored events of the given user.
     */
    fun getEvents(userId: String): Observable<List<JsonClientEvent>>

    /**
     * @return How many rows (events) were removed
     */
    fun removeEvents(uuids: List<String>): Single<Int>

    /**
     * @return How many rows (events) were removed
     */
    fun clearEvents(): Single<Int>

    /**
     * @return How many rows (events) were removed for a specific user
     */
    fun clearEventsForUser(userId: String): Single<Int>
}
