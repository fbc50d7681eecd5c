/*
 * Declares the queries Room implements for the shared chat: paged conversations and inbox
 * requests, lookups of one conversation or one of its columns, batch inserts, and updates and
 * deletes by conversation id or by sender. Reads that return TmgSharedChatWithData are marked
 * @Transaction because the conversation, its participants and its last message come from separate
 * queries. The updates and deletes that return Rx types do nothing until subscribed. The inserts
 * and deleteAllInboxRequests run at once on the caller's thread.
 */
package sns.data.db.sharedchat

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The shared chat's stored conversations (chats and inbox requests), their messages and who takes
 * part in them.
 */
@Dao
abstract class SharedChatDao {

    /**
     * Selects chats that are neither requests nor hidden for deletion, newest timestamp first.
     * inboxRequests differs only in is_request = 1.
     */
    @Transaction
    @Query("SELECT * FROM shared_chat_conversations WHERE is_request = 0 AND for_delete = 0 ORDER BY timestamp DESC")
    abstract fun conversations(): DataSource.Factory<Int, TmgSharedChatWithData>

    @Transaction
    @Query("SELECT * FROM shared_chat_conversations WHERE is_request = 1 AND for_delete = 0 ORDER BY timestamp DESC")
    abstract fun inboxRequests(): DataSource.Factory<Int, TmgSharedChatWithData>

    /**
     * Finds a conversation through its reference rows. The Maybe is empty when the sender takes
     * part in none.
     */
    @Transaction
    @Query("SELECT shared_chat_conversations.* FROM shared_chat_conversations INNER JOIN shared_chat_user_ref ON shared_chat_user_ref.conversation_id = shared_chat_conversations.id WHERE shared_chat_user_ref.user_id = :senderId LIMIT 1")
    abstract fun conversation(senderId: String): Maybe<TmgSharedChatWithData>

    /**
     * Empty when no conversation has that id.
     */
    @Query("SELECT message_count FROM shared_chat_conversations WHERE id = :conversationId")
    abstract fun messageCount(conversationId: String): Maybe<Int>

    /**
     * 1 when the conversation is read.
     */
    @Query("SELECT is_read FROM shared_chat_conversations WHERE id = :conversationId")
    abstract fun unreadStatus(conversationId: String): Maybe<Int>

    /**
     * REPLACE overwrites a row that conflicts on a key. The three overloads differ only in the
     * table they write.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg messages: TmgDbSharedChatMessage)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg crossRefs: TmgSharedChatUserRef)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg conversations: TmgSharedChatConversation)

    @Query("UPDATE shared_chat_conversations SET is_read = 1 WHERE id IN (:conversationIds)")
    abstract fun markConversationsAsRead(conversationIds: List<String>): Completable

    /**
     * Matches conversations through shared_chat_user_ref, so a sender without reference rows
     * changes nothing.
     */
    @Query("UPDATE shared_chat_conversations SET is_read = 1 WHERE id IN (SELECT conversation_id FROM shared_chat_user_ref WHERE user_id IN (:senderIds))")
    abstract fun markConversationsAsReadFromSenders(senderIds: List<String>): Completable

    /**
     * [forDelete] is 1 to hide the conversations until they are deleted, 0 to show them again.
     */
    @Query("UPDATE shared_chat_conversations SET for_delete = :forDelete WHERE id IN (:conversationIds)")
    abstract fun markConversationsForDeletion(conversationIds: List<String>, forDelete: Int): Single<Int>

    /**
     * Clears only shared_chat_conversations. Messages and references are cleared by their own
     * calls below.
     */
    @Query("DELETE FROM shared_chat_conversations")
    abstract fun deleteAllConversations(): Completable

    @Query("DELETE FROM shared_chat_messages")
    abstract fun deleteAllMessages(): Completable

    @Query("DELETE FROM shared_chat_user_ref")
    abstract fun deleteAllCrossReferences(): Completable

    /**
     * Blocking, unlike the deletes that return a Completable.
     */
    @Query("DELETE FROM shared_chat_conversations WHERE is_request = 1")
    abstract fun deleteAllInboxRequests()

    /**
     * Removes only the conversation rows. Their messages and references are removed by the next
     * two calls.
     */
    @Query("DELETE FROM shared_chat_conversations WHERE id IN (:conversationIds)")
    abstract fun deleteConversations(conversationIds: List<String>): Completable

    @Query("DELETE FROM shared_chat_messages WHERE conversation_id IN (:conversationIds)")
    abstract fun deleteConversationMessages(conversationIds: List<String>): Completable

    @Query("DELETE FROM shared_chat_user_ref WHERE conversation_id IN (:conversationIds)")
    abstract fun deleteConversationCrossRef(conversationIds: List<String>): Completable

    /**
     * The senders' conversations are found through shared_chat_user_ref, so that is cleared last
     * (deleteConversationCrossRefFromSenders).
     */
    @Query("DELETE FROM shared_chat_conversations WHERE id IN (SELECT conversation_id FROM shared_chat_user_ref WHERE user_id IN (:senderIds))")
    abstract fun deleteConversationsFromSenders(senderIds: List<String>): Completable

    /**
     * Like deleteConversationsFromSenders, this finds its rows through the reference rows, so it
     * depends on them still being present.
     */
    @Query("DELETE FROM shared_chat_messages WHERE conversation_id IN (SELECT conversation_id FROM shared_chat_user_ref WHERE user_id IN (:senderIds))")
    abstract fun deleteMessagesFromSenders(senderIds: List<String>): Completable

    /**
     * Removes every reference row of the matched conversations, including other participants'
     * rows, not only the senders'.
     */
    @Query("DELETE FROM shared_chat_user_ref WHERE conversation_id IN (SELECT conversation_id FROM shared_chat_user_ref WHERE user_id IN (:senderIds))")
    abstract fun deleteConversationCrossRefFromSenders(senderIds: List<String>): Completable
}
