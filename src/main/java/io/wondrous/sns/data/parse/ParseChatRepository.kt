package io.wondrous.sns.data.parse

import io.reactivex.Flowable
import io.reactivex.Single
import io.wondrous.sns.api.parse.ParseChatApi
import io.wondrous.sns.api.parse.model.ParseDataObject
import io.wondrous.sns.api.parse.model.ParseSnsChatMessage
import io.wondrous.sns.api.parse.model.ParseSnsChatParticipant
import io.wondrous.sns.data.ChatRepository
import io.wondrous.sns.data.model.DataSnsChat
import io.wondrous.sns.data.model.Event
import io.wondrous.sns.data.model.ScoredCollection
import io.wondrous.sns.data.model.SnsChat
import io.wondrous.sns.data.model.SnsChatMessage
import io.wondrous.sns.data.model.SnsChatParticipant
import io.wondrous.sns.data.model.SnsGiftMessage
import io.wondrous.sns.data.parse.converters.ParseConverter
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The chats of broadcasts over the Parse server's chat functions. The events of a chat (its
 * messages, gifts and participants coming and going) are asked for every [POLL_SECONDS] seconds,
 * each time those since the last answer's time.
 */
class ParseChatRepository(
    private val converter: ParseConverter,
    private val api: ParseChatApi
) : ChatRepository {

    override fun getChatByName(chatName: String): Single<SnsChat> = call("getChat", "chatName" to chatName)
        .map { it.asFields() }
        .map { DataSnsChat(it.string("name") ?: chatName, it.bool("isPrivate")) }

    override fun sendText(chatName: String, text: String): Single<SnsChatMessage> =
        call("sendText", "chatName" to chatName, "text" to text).map { message(it) }

    override fun getParticipants(
        chatName: String,
        score: String,
        limit: Int
    ): Single<ScoredCollection<SnsChatParticipant>> =
        call("getParticipants", "chatName" to chatName, "score" to score, "limit" to limit)
            .map { it.asFields() }
            .map { page -> ScoredCollection(page.list("participants").map { participant(it) }, page.string("score")) }

    override fun participantEvents(chatName: String): Flowable<Event<SnsChatParticipant>> =
        events("getParticipantEvents", chatName) { participant(it) }

    override fun messageEvents(chatName: String): Flowable<Event<SnsChatMessage>> =
        events("getMessageEvents", chatName) { message(it) }

    override fun giftEvents(chatName: String): Flowable<Event<SnsGiftMessage>> =
        events("getGiftEvents", chatName) { message(it) }

    /**
     * The chat's events of [function] from the subscription on: each answer holds `events` (each
     * an `event` name such as "create" or "leave" and its `object`) and the server's `time`, sent
     * back as `since` with the next poll.
     */
    private fun <T : Any> events(function: String, chatName: String, make: (Any?) -> T): Flowable<Event<T>> =
        Flowable.defer {
            var since: Any? = null
            Flowable.interval(0, POLL_SECONDS, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .concatMapSingle {
                    // A failed poll fails once its period is over, so that a retry of the events polls at that pace.
                    call(function, "chatName" to chatName, "since" to since).onErrorResumeNext { error: Throwable ->
                        Single.timer(POLL_SECONDS, TimeUnit.SECONDS).flatMap { Single.error<Any>(error) }
                    }
                }
                .concatMapIterable { result ->
                    val answer = result.asFields()
                    since = answer.fields["time"] ?: since
                    answer.list("events").map { it.asFields() }.map { Event(make(it.fields["object"]), status(it)) }
                }
        }

    private fun status(event: ParseDataObject): Event.Status {
        val name = event.string("event")?.uppercase(Locale.US)
        return Event.Status.values().firstOrNull { it.name == name } ?: Event.Status.UNKNOWN
    }

    private fun message(value: Any?): ParseSnsChatMessage =
        value as? ParseSnsChatMessage ?: ParseSnsChatMessage(value.asFields().fields)

    private fun participant(value: Any?): ParseSnsChatParticipant =
        value as? ParseSnsChatParticipant ?: ParseSnsChatParticipant(value.asFields().fields)

    private fun call(function: String, vararg params: Pair<String, Any?>): Single<Any> =
        api.call(function, mapOf(*params)).onErrorResumeNext(converter.convertErrorsSingle())

    companion object {
        const val POLL_SECONDS = 2L
    }
}
