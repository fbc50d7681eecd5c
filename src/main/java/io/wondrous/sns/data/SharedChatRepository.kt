/*
 * Declares the shared-chat data operations. Paged conversation lists (chat list and inbox
 * requests) arrive as Flowable PagedList streams, realtime messages arrive as Flowable streams,
 * and every change (sending, deleting, muting, hiding, marking read, refreshing) is a Completable.
 * Chat suggestions come back as a one-shot Single.
 */
package io.wondrous.sns.data

import androidx.paging.PagedList
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.wondrous.sns.data.model.sharedchat.SharedChatConversation
import io.wondrous.sns.data.model.sharedchat.SharedChatRealtimeMessage
import io.wondrous.sns.data.model.sharedchat.suggestions.ChatSuggestion
import io.wondrous.sns.data.model.sharedchat.suggestions.ChatSuggestionContext
import io.wondrous.sns.data.model.sharedchat.suggestions.ChatSuggestionType
import io.wondrous.sns.data.model.userids.TmgUserId

interface SharedChatRepository {

    fun chatList(): Flowable<PagedList<SharedChatConversation>>

    fun getConversationFromSender(@TmgUserId senderId: String): Maybe<SharedChatConversation>

    fun requestChatListRefresh(): Completable

    fun requestInboxRefresh(): Completable

    fun inboxRequests(): Flowable<PagedList<SharedChatConversation>>

    /**
     * Without an argument the stream is not limited to one conversation; the overload below takes
     * a conversation id.
     */
    fun messages(): Flowable<SharedChatRealtimeMessage>

    fun messages(conversationId: String): Flowable<SharedChatRealtimeMessage>

    fun sendMessage(
        recipientId: io.wondrous.sns.data.model.TmgUserId,
        text: String,
        location: String? = null,
        source: String? = null
    ): Completable

    fun deleteConversations(vararg requests: SharedChatConversation): Completable

    fun deleteConversationsBySenderId(@TmgUserId vararg senderIds: String): Completable

    /**
     * Takes the duration as a nullable Long, so callers may pass null; how null is handled depends
     * on the implementation.
     */
    fun muteRequests(duration: Long?, vararg requests: SharedChatConversation): Completable

    fun markConversationsAsRead(vararg conversationIds: String): Completable

    fun markConversationsAsReadFromUserId(@TmgUserId vararg userIds: String): Completable

    fun deleteAllChatRecords(includeProfiles: Boolean): Completable

    fun hideConversationsByConversationId(conversationIds: List<String>): Completable

    /**
     * Takes an Array<out String>, so callers can pass an array of ids directly, where the vararg
     * methods need a spread.
     */
    fun updateConversationDeleteStatus(conversationIds: Array<out String>, delete: Boolean): Completable

    fun chatSuggestions(context: ChatSuggestionContext, type: ChatSuggestionType): Single<List<ChatSuggestion>>
}
