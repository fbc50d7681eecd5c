package io.wondrous.sns.data

import io.reactivex.Flowable
import io.reactivex.Single
import io.wondrous.sns.data.model.Event
import io.wondrous.sns.data.model.ScoredCollection
import io.wondrous.sns.data.model.SnsChat
import io.wondrous.sns.data.model.SnsChatMessage
import io.wondrous.sns.data.model.SnsChatParticipant
import io.wondrous.sns.data.model.SnsGiftMessage

/**
 * The chats of broadcasts: their messages, gifts and participants.
 */
interface ChatRepository {

    fun getChatByName(chatName: String): Single<SnsChat>

    /**
     * Sends [text] to the chat; emits the message as the server stored it.
     */
    fun sendText(chatName: String, text: String): Single<SnsChatMessage>

    /**
     * One page of the chat's participants, starting at [score].
     */
    fun getParticipants(chatName: String, score: String, limit: Int): Single<ScoredCollection<SnsChatParticipant>>

    fun participantEvents(chatName: String): Flowable<Event<SnsChatParticipant>>

    fun messageEvents(chatName: String): Flowable<Event<SnsChatMessage>>

    fun giftEvents(chatName: String): Flowable<Event<SnsGiftMessage>>
}
