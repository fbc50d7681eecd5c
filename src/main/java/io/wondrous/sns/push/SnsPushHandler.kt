package io.wondrous.sns.push

import io.wondrous.sns.push.notification.SnsNotificationCallback

/**
 * Turns the push messages it knows into notifications.
 */
interface SnsPushHandler {

    /**
     * The order among handlers when none is given at registration; higher comes first. A handler
     * that names none registers at 0.
     */
    val defaultPriority: Int
        get() = 0

    /**
     * Shows the message through the presenter and returns true, or returns false when the
     * message is not one of this handler's.
     */
    fun handlePushMessage(args: SnsPushHandlerArgs, presenter: SnsNotificationCallback): Boolean
}
