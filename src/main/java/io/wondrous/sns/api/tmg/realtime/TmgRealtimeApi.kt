package io.wondrous.sns.api.tmg.realtime

import com.google.gson.Gson
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.wondrous.sns.api.tmg.TmgApiConfig
import io.wondrous.sns.api.tmg.user.TmgUserApi
import io.wondrous.sns.logger.SnsLogger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import javax.inject.Inject

/**
 * Realtime messages of the TMG service, by topic. The messages arrive on [topicEvents]; presence
 * is announced on the web socket of [apiConfig].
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

    private val socket: WebSocket by lazy {
        client.newWebSocket(Request.Builder().url(apiConfig.webSocketUrl).build(), object : WebSocketListener() {
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) {
                logger.trackException(t)
            }
        })
    }

    /** The messages of [topic]. */
    fun events(topic: String): Flowable<TopicEvent> =
        topicEvents.filter { it.topic == topic }
            .toFlowable(BackpressureStrategy.BUFFER)

    /** The messages of [topic] for the signed-in user: nothing flows until a user is signed in. */
    fun authenticatedEvents(topic: String): Flowable<TopicEvent> =
        userApi.currentUserId()
            .switchMap { topicEvents.filter { it.topic == topic } }
            .toFlowable(BackpressureStrategy.BUFFER)

    /** Announces this client's presence under [name]. */
    fun presence(name: String): Completable =
        Completable.fromAction { presence(name, socket) }

    /** Announces this client's presence under [name] on [webSocket]. */
    fun presence(name: String, webSocket: WebSocket) {
        webSocket.send(gson.toJson(mapOf("presence" to name)))
    }

    /** Asks the service for the messages of [topics] on [webSocket]. */
    fun subscribe(topics: Array<String>, webSocket: WebSocket) {
        webSocket.send(gson.toJson(mapOf("subscribe" to topics)))
    }
}
