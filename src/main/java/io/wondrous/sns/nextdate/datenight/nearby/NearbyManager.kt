/*
 * Wraps a Nearby Messages client so that at most one message at a time is published and incoming
 * messages are parsed into typed objects for a listener. connect checks API availability and then
 * calls start, which registers the status callback and subscribes. Availability failures go to
 * onPermissionsError, which keeps the connection result only in the opted-in case so
 * resolveConnection can hand its resolution intent to the listener. send replaces any earlier
 * published message, and stop unpublishes it and tears down the subscription. The isSubscribed
 * flag keeps start and stop from registering or unregistering twice.
 */
package io.wondrous.sns.nextdate.datenight.nearby

import android.app.PendingIntent
import android.util.Log

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.AvailabilityException
import com.google.android.gms.nearby.messages.Message
import com.google.android.gms.nearby.messages.MessageListener
import com.google.android.gms.nearby.messages.MessagesClient
import com.google.android.gms.nearby.messages.NearbyMessagesStatusCodes
import com.google.android.gms.nearby.messages.PublishOptions
import com.google.android.gms.nearby.messages.StatusCallback
import com.google.android.gms.nearby.messages.Strategy
import com.google.android.gms.nearby.messages.SubscribeOptions
import com.google.gson.Gson

import com.faceunity.utils.isEmulator
import io.wondrous.sns.util.extensions.safeLet

import kotlin.text.Charsets

class NearbyManager(
        private val messagesClient: MessagesClient,
        private val isDebugging: Boolean,
        private val listener: NearbyListener
) {

    private val gson by lazy { Gson() }

    /**
     * Decodes each found message's bytes as UTF-8 and parses them according to the message type. A
     * null message or an unrecognised type yields null, so nothing reaches the listener.
     */
    private val messageListener = object : MessageListener() {
        override fun onFound(message: Message?) {
            val messageText = message?.let { String(it.content, Charsets.UTF_8) }
            if (isDebugging && message != null) message.type
            val nearbyMessage = safeLet(messageText, message?.type) { text, type ->
                parseToNearbyMessage(text, type)
            }
            if (isDebugging) "Parsed message: $nearbyMessage"
            nearbyMessage?.let(listener::onNewMessage)
        }
    }

    private val statusCallback: StatusCallback = object : StatusCallback() {
        override fun onPermissionChanged(isPermissionEnabled: Boolean) {
            // Only a granted permission is reported; a revoked permission triggers no listener
            // callback.
            if (isPermissionEnabled) listener.onConnected()
        }
    }
    /**
     * Shared by the publish and subscribe options so both sides use the same range and lifetime.
     * Earshot distance is set only when debugging on an emulator. 86400 seconds is 24 × 3600.
     */
    private val strategy by lazy {
        val builder = Strategy.Builder()
        if (isDebugging && isEmulator()) {
            builder.setDistanceType(Strategy.DISTANCE_TYPE_EARSHOT)
        }
        // one day
        builder.setTtlSeconds(86400)
        builder.build()
    }

    private val publishOptions = PublishOptions.Builder()
            .setStrategy(strategy)
            .build()

    private val subscribeOptions = SubscribeOptions.Builder()
            .setStrategy(strategy)
            .build()
    /**
     * Holds the last message published by send, so it can be unpublished before the next send or
     * on stop.
     */
    private var message: Message? = null

    private var isSubscribed = false
    /**
     * Set once a subscribe call fails and never reset here. Once set, resolveConnection launches
     * the stored resolution instead of retrying start.
     */
    private var isSubscriptionErrorHandled = false
    /**
     * Set only for APP_NOT_OPTED_IN and cleared for every other error, so a resolution intent is
     * kept only in that case.
     */
    private var nearbyConnectionResult: ConnectionResult? = null

    private fun clearMessageIfNeed() {
        message?.let { messagesClient.unpublish(it) }
        message = null
    }

    /**
     * Maps the error code to one listener callback. Any code other than the three handled is only
     * logged, and only when debugging.
     */
    private fun onPermissionsError(result: ConnectionResult) {
        if (isDebugging) { Log.e(TAG, "Nearby API connection failed") }
        val errorCode = result.errorCode
        nearbyConnectionResult = null
        when (errorCode) {
            ConnectionResult.NETWORK_ERROR -> {
                if (isDebugging) { Log.e("DateNightDatesFragment", "Nearby error: NETWORK_ERROR") }
                listener.onNetworkConnectionError()
            }
            NearbyMessagesStatusCodes.APP_NOT_OPTED_IN -> {
                if (isDebugging) { Log.e("DateNightDatesFragment", "Nearby error: APP_NOT_OPTED_IN, has resolution: ${result.hasResolution()}") }
                listener.onAppNotOptedInConnectionError(result.hasResolution())
                nearbyConnectionResult = result
            }
            NearbyMessagesStatusCodes.APP_QUOTA_LIMIT_REACHED -> {
                if (isDebugging) { Log.e("DateNightDatesFragment", "Nearby error: APP_QUOTA_LIMIT_REACHED") }
                listener.onLimitReachedConnectionError()
            }
            else -> {
                if (isDebugging) { Log.e("DateNightDatesFragment", "Nearby error code undefined") }
            }
        }
    }

    /**
     * Picks the Gson target class from the type string. For example, type "cancel" parses the body
     * as CancelNearbyMessage, while an unknown type returns null without parsing. Malformed JSON
     * under a known type makes Gson throw.
     */
    internal fun parseToNearbyMessage(messageBody: String, type: String): NearbyMessage? = when (type) {
        NearbyMessage.MESSAGE_TYPE_START -> gson.fromJson(messageBody, StartNearbyMessage::class.java)
        NearbyMessage.MESSAGE_TYPE_GIFT_CARD -> gson.fromJson(messageBody, GiftCardNearbyMessage::class.java)
        NearbyMessage.MESSAGE_TYPE_CANCEL -> gson.fromJson(messageBody, CancelNearbyMessage::class.java)
        NearbyMessage.MESSAGE_TYPE_CONNECTED -> gson.fromJson(messageBody, ConnectedNearbyMessage::class.java)
        else -> null
    }

    /**
     * On success it subscribes via start. On failure it casts the exception to
     * AvailabilityException to extract the ConnectionResult for this client.
     */
    fun connect() {
        if (isDebugging) { "connect: "  }
        val apiAvailability = GoogleApiAvailability.getInstance()
        apiAvailability.checkApiAvailability(messagesClient)
                .addOnSuccessListener {
                    if (isDebugging) { "all good" }
                    start()
                }
                .addOnFailureListener { exception ->
                    val result = (exception as AvailabilityException).getConnectionResult(messagesClient)
                    onPermissionsError(result)
                }
    }

    /**
     * Retries start unless a subscribe call has failed. In that case it forwards the stored
     * resolution, if there is one.
     */
    fun resolveConnection() {
        if (isDebugging) { "resolveConnection: "  }
        if (!isSubscriptionErrorHandled) {
            start()
        } else {
            nearbyConnectionResult?.let { nearbyCR ->
                nearbyCR.resolution?.let { pendingIntent -> listener.startPermissionsIntentForResult(pendingIntent) }
            }
        }
    }

    /**
     * Unpublishing first keeps at most one message from this manager published. The payload is the
     * object's JSON tagged with its type, the same pairing that onFound decodes.
     */
    fun send(newMessage: NearbyMessage) {
        clearMessageIfNeed()
        val text = gson.toJson(newMessage)
        val message = Message(text.toByteArray(Charsets.UTF_8), newMessage.type)
        messagesClient.publish(message, publishOptions)
        this.message = message
    }

    fun start() {
        if (isDebugging) { "start()" }
        if (!isSubscribed) {
            // Set before the subscribe result arrives, so a failed subscribe still counts as
            // subscribed until stop.
            isSubscribed = true
            messagesClient.registerStatusCallback(statusCallback)
            messagesClient.subscribe(messageListener, subscribeOptions)
                    .addOnFailureListener {
                        if (isDebugging) { Log.e(TAG, "subscribe failed: $it") }
                        isSubscriptionErrorHandled = true
                    }
        }
    }

    fun stop() {
        if (isDebugging) { "stop()" }
        // Acts only after start has run. It unpublishes the message, then unsubscribes, then
        // unregisters the status callback.
        if (isSubscribed) {
            isSubscribed = false
            clearMessageIfNeed()
            messagesClient.unsubscribe(messageListener)
            messagesClient.unregisterStatusCallback(statusCallback)
        }
    }

    interface NearbyListener {
        fun onConnected()
        fun onNetworkConnectionError()
        fun onAppNotOptedInConnectionError(hasResolution: Boolean)
        fun onLimitReachedConnectionError()
        fun onNewMessage(message: NearbyMessage)
        fun startPermissionsIntentForResult(intent: PendingIntent)
    }

    companion object {
        const val TAG = "NearbyManager"
    }

}
