/*
 * How many users wait in the queue of the next-guest game gameId.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.MessageType

data class TmgNextGuestQueueUpdateMessage(
    override val gameId: String,
    val queueCount: Int,
    override val type: MessageType = MessageType.NEXT_GUEST_QUEUE_UPDATE
) : TmgNextGuestRealtimeMessage
