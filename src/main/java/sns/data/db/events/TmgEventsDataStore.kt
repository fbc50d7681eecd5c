package sns.data.db.events

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The local store of client events waiting to be sent, kept per user.
 */
interface TmgEventsDataStore {

    fun addOrUpdateEvent(event: SnsClientEventEntity): Completable

    /**
     * @return How many rows (events) were removed
     */
    fun clearEvents(): Single<Int>

    /**
     * @return How many rows (events) were removed for the user
     */
    fun clearEventsForUser(userId: String): Single<Int>

    /**
     * @return How many of the user's ongoing events were finished
     */
    fun flushOngoingEvents(userId: String): Single<Int>

    fun getEvents(userId: String, limit: Int): Single<List<SnsClientEventEntity>>

    /**
     * @return How many rows (events) were removed
     */
    fun removeEvents(uuids: List<String>): Single<Int>
}
