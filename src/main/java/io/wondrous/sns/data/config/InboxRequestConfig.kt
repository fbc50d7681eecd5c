/*
 * Inbox request settings: mute length in days, tab animation timing in seconds, and which entry
 * points open the chat directly.
 */
package io.wondrous.sns.data.config


interface InboxRequestConfig {

    fun getMuteDurationInDays(): Int

    fun getModularProfileShowKeyboard(): Boolean

    val tabAnimationEnabled: Boolean

    val tabAnimationRepeatIntervalInSeconds: Int

    val inboxOpensToChat: Boolean

    val marqueeOpensToChat: Boolean

    val modularProfileOpensToChat: Boolean
}
