package sns.data.db.events

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The client events of the client_events table, per user.
 */
@Dao
interface EventsDao {

    /**
     * A stored event with the same uuid is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addOrUpdateEvent(event: SnsClientEventEntity): Completable

    @Query("DELETE FROM client_events")
    fun clearEvents(): Single<Int>

    @Query("DELETE FROM client_events WHERE user_id = :userId")
    fun clearEventsForUser(userId: String): Single<Int>

    /**
     * Marks the user's ongoing events as finished, so that they are sent with the rest.
     */
    @Query("UPDATE client_events SET is_ongoing = 0 WHERE user_id = :userId AND is_ongoing = 1")
    fun flushOngoingEvents(userId: String): Single<Int>

    /**
     * The user's finished events, oldest first, at most [limit] of them.
     */
    @Query("SELECT * FROM client_events WHERE user_id = :userId AND is_ongoing = 0 ORDER BY timestamp LIMIT :limit")
    fun getEvents(userId: String, limit: Int): Single<List<SnsClientEventEntity>>

    @Query("DELETE FROM client_events WHERE uuid IN (:uuids)")
    fun removeEvents(uuids: List<String>): Single<Int>
}
