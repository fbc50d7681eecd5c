package io.wondrous.sns.push.tracking

import io.wondrous.sns.push.router.SnsPushMessage
import io.wondrous.sns.push.router.tmgType

/**
 * The user opened a push notification of the given type.
 */
data class SnsPushOpenedEvent(private val pushType: String) : SnsPushEvent() {

    override fun getPushType(): String = pushType

    override val eventName: String
        get() = EVENT_NAME

    companion object {
        const val EVENT_NAME = "sns_push_opened"
    }
}

/**
 * The opened event for a message of the live-video service, or null for a message without a type.
 */
fun toPushOpenedEvent(message: SnsPushMessage): SnsPushOpenedEvent? =
    message.tmgType?.let { SnsPushOpenedEvent(it) }
