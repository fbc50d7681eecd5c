package io.wondrous.sns.push.router

/**
 * Takes push messages; returns true for a message it handled.
 */
interface SnsPushMessageConsumer {

    fun onMessageReceived(message: SnsPushMessage): Boolean
}
