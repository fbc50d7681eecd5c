/*
 * Room access for the sns_events table: entities are inserted through the JSON converters below,
 * and rows are read back per user as JsonClientEvent. Deletes remove events by uuid list, by user
 * or all at once, and each returns the row count.
 */
package io.wondrous.sns.data.events.store

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.TypeConverter
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.data.events.model.TmgEventBody

@Dao
interface EventsDao {

    /**
     * Room converters for [TmgEventBody]; a stored body can be written as JSON but not read back.
     */
    class Converters {
        @TypeConverter
        fun toTmgEventBody(value: String?): TmgEventBody? {
            TODO("Not currently possible!")
        }

        /**
         * A null body gives a null column; any other body is serialized with a fresh Gson instance
         * on each call.
         */
        @TypeConverter
        fun fromTmgEventBody(value: TmgEventBody?): String? {
            if (value == null) {
                return null
            }
            return Gson().toJson(value)
        }
    }

    @Insert
    fun addEvent(event: SnsClientEventEntity): Completable

    /**
     * All events are inserted in one call; with Room's default abort conflict strategy, a repeated
     * uuid makes the Completable fail.
     */
    @Insert
    fun addEvents(vararg event: SnsClientEventEntity): Completable

    /**
     * The schemaName column is aliased to eventName so that Room binds it to the JsonClientEvent
     * field of that name; the Observable re-emits whenever the table changes.
     */
    @Query("SELECT tmgUserId, date, uuid, schemaName as eventName, schemaVersion, body FROM sns_events WHERE tmgUserId=:userId;")
    fun getEvents(userId: String): Observable<List<JsonClientEvent>>

    /**
     * Uuids that have no stored row simply add nothing to the returned count.
     */
    @Query("DELETE FROM sns_events WHERE uuid in (:toRemove)")
    fun removeEvents(toRemove: List<String>): Single<Int>

    @Query("DELETE FROM sns_events")
    fun clearEvents(): Single<Int>

    @Query("DELETE FROM sns_events WHERE tmgUserId=:userId;")
    fun clearEventsForUser(userId: String): Single<Int>

}
