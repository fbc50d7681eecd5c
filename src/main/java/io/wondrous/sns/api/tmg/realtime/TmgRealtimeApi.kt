package io.wondrous.sns.api.tmg.realtime

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.api.tmg.TmgApiConfig
import io.wondrous.sns.api.tmg.user.TmgUserApi
import io.wondrous.sns.logger.SnsLogger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import javax.inject.Inject

/**
 * Realtime messages of the TMG service, by topic. The web socket of [apiConfig] opens with the first
 * topic asked for; each topic a subscriber asks for is subscribed on it (again on each new socket),
 * and unsubscribed when its last subscriber leaves. Each frame `{"topic": ..., "message": {...}}`
 * it reads arrives, with [topicEvents], on the streams of its topic. Presence is announced on it.
 */
class TmgRealtimeApi @Inject constructor(
    private val logger: SnsLogger,
    private val client: OkHttpClient,
    private val userApi: TmgUserApi,
    private val apiConfig: TmgApiConfig,
    private val streamConfig: TmgRealtimeConfig,
    private val gson: Gson,
    private val topicEvents: Observable<TopicEvent>
) {

    /** The messages the socket read. */
    private val received = PublishSubject.create<TopicEvent>().toSerialized()

    private val messages: Observable<TopicEvent> = topicEvents.mergeWith(received)

    /** How many subscribers each topic has. */
    private val topics = HashMap<String, Int>()

    /** The open (or opening) socket; a closed or failed one is dropped, and the next use opens another. */
    private var current: WebSocket? = null

    private val listener = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = try {
                gson.fromJson(text, JsonObject::class.java)
            } catch (e: JsonParseException) {
                logger.trackException(e)
                null
            }
            val topic = frame?.get("topic")?.takeIf { it.isJsonPrimitive }?.asString
            val message = frame?.get("message")
            if (topic != null && message != null) {
                received.onNext(TopicEvent(message, topic))
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, null)
            drop(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) {
            logger.trackException(t)
            drop(webSocket)
        }
    }

    /** The socket, opened (and the topics in use subscribed on it) when there is none. */
    @Synchronized
    private fun socket(): WebSocket = current
        ?: client.newWebSocket(Request.Builder().url(apiConfig.webSocketUrl).build(), listener).also {
            current = it
            if (topics.isNotEmpty()) subscribe(topics.keys.toTypedArray(), it)
        }

    @Synchronized
    private fun drop(webSocket: WebSocket) {
        if (current === webSocket) current = null
    }

    @Synchronized
    private fun want(topic: String) {
        val count = topics[topic] ?: 0
        topics[topic] = count + 1
        if (count == 0) {
            try {
                subscribe(arrayOf(topic), socket())
            } catch (e: RuntimeException) {
                // A socket that can't be opened (no or no valid url) is reported; the topic's other messages still flow.
                logger.trackException(e)
            }
        }
    }

    @Synchronized
    private fun release(topic: String) {
        val count = (topics[topic] ?: return) - 1
        if (count > 0) {
            topics[topic] = count
        } else {
            topics.remove(topic)
            current?.send(gson.toJson(mapOf("unsubscribe" to arrayOf(topic))))
        }
    }

    /** The messages of [topic], which is subscribed while this stream is. */
    private fun topicMessages(topic: String): Observable<TopicEvent> =
        messages.filter { it.topic == topic }
            .mergeWith(Completable.fromAction { want(topic) })
            .doFinally { release(topic) }

    /** The messages of [topic]. */
    fun events(topic: String): Flowable<TopicEvent> =
        topicMessages(topic)
            .toFlowable(BackpressureStrategy.BUFFER)

    /** The messages of [topic] for the signed-in user: nothing flows until a user is signed in. */
    fun authenticatedEvents(topic: String): Flowable<TopicEvent> =
        userApi.currentUserId()
            .switchMap { topicMessages(topic) }
            .toFlowable(BackpressureStrategy.BUFFER)

    /** Announces this client's presence under [name]. */
    fun presence(name: String): Completable =
        Completable.fromAction { presence(name, socket()) }

    /** Announces this client's presence under [name] on [webSocket]. */
    fun presence(name: String, webSocket: WebSocket) {
        webSocket.send(gson.toJson(mapOf("presence" to name)))
    }

    /** Asks the service for the messages of [topics] on [webSocket]. */
    fun subscribe(topics: Array<String>, webSocket: WebSocket) {
        webSocket.send(gson.toJson(mapOf("subscribe" to topics)))
    }
}
