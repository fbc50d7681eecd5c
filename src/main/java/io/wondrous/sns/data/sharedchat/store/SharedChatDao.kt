/*
 * Room data access for inbox requests and their members, plus type converters for shared chat
 * messages. Writes go through the transactional bulk insert. Reads come back as a paged data
 * source of requests with members. Deletes work by request id, by sender id, by participant id, or
 * on a whole table. The converters turn a stored JSON string into a message through a Gson
 * instance that has the shared message deserializer registered, and turn a message back into a
 * string.
 */
package io.wondrous.sns.data.sharedchat.store

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.TypeConverter

import com.google.gson.GsonBuilder

import io.reactivex.Completable
import io.wondrous.sns.api.tmg.sharedchat.TmgSharedMessageDeserializer
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedChatMessage
import io.wondrous.sns.data.common.TmgMember
import io.wondrous.sns.data.inbox.store.InboxRequestWithMember
import io.wondrous.sns.data.inbox.store.TmgInboxRequest

@Dao
abstract class SharedChatDao {

    /**
     * Both inserts share one transaction, so if either one fails the other is rolled back as well;
     * participants are written before requests.
     */
    @Transaction
    open fun insertInboxRequestsAndParticipants(requests: List<TmgInboxRequest>, participants: List<TmgMember>) {
        insertParticipants(*participants.toTypedArray())
        insertInboxRequests(*requests.toTypedArray())
    }

    /**
     * Room's default insert strategy aborts on a duplicate primary key, which throws and undoes
     * the whole transaction above.
     */
    @Insert
    abstract fun insertInboxRequests(vararg request: TmgInboxRequest)

    @Insert
    abstract fun insertParticipants(vararg participants: TmgMember)

    /**
     * The returned Completable runs the delete only once it is subscribed; an empty id list
     * matches no rows.
     */
    @Query("DELETE FROM ${TmgInboxRequest.TABLE_NAME} WHERE requestId in (:requestIds)")
    abstract fun deleteInboxRequests(requestIds: List<String>): Completable

    @Query("DELETE FROM ${TmgInboxRequest.TABLE_NAME} WHERE senderId in (:senderIds)")
    abstract fun deleteInboxRequestsFromSenders(senderIds: List<String>): Completable

    /**
     * Unlike the Completable deletes, this runs right away on the calling thread.
     */
    @Query("DELETE FROM ${TmgInboxRequest.TABLE_NAME}")
    abstract fun deleteAllInboxRequests()

    @Query("DELETE FROM ${TmgMember.TABLE_NAME} WHERE ${TmgMember.PARTICIPANT_ID} in (:participantIds)")
    abstract fun deleteParticipants(participantIds: List<String>)

    @Query("DELETE FROM ${TmgMember.TABLE_NAME}")
    abstract fun deleteAllParticipants()

    /**
     * Each item is keyed by its Int position, so the paging library can load the table page by
     * page.
     */
    @Query("SELECT * FROM ${TmgInboxRequest.TABLE_NAME}")
    abstract fun getInboxRequests(): DataSource.Factory<Int, InboxRequestWithMember>

    class Converters {

        private val gson = GsonBuilder()
            .registerTypeAdapter(TmgSharedChatMessage::class.java, TmgSharedMessageDeserializer())
            .create()

        @TypeConverter
        fun fromSharedChatMessage(value: String?): TmgSharedChatMessage? {
            // A null column becomes a null message, and a null message is stored as null.
            if (value != null) {
                return gson.fromJson(value, TmgSharedChatMessage::class.java)
            }
            return null
        }

        @TypeConverter
        fun toSharedChatMessage(value: TmgSharedChatMessage?): String? {
            if (value != null) {
                return gson.toJson(value)
            }
            return null
        }
    }
}
