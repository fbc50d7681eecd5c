package io.wondrous.sns.push.fcm

import com.google.firebase.messaging.RemoteMessage
import io.wondrous.sns.push.router.SnsPushMessage
import io.wondrous.sns.push.router.SnsPushMessageConsumer
import javax.inject.Inject

/**
 * Hands each Firebase message, as its data, to the push message consumer.
 */
class FirebaseMessageAdapter @Inject constructor(
    private val consumer: SnsPushMessageConsumer
) {

    /**
     * True when the consumer handled the message.
     */
    fun processMessage(message: RemoteMessage): Boolean =
        consumer.onMessageReceived(SnsPushMessage(message.data))
}
