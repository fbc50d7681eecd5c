/*
 * Sent to one user only: their own place in the next-guest game's queue.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.MessageType

data class TmgNextGuestQueueUpdatePersonalMessage(
    override val gameId: String,
    val numberInQueue: Int,
    override val type: MessageType = MessageType.NEXT_GUEST_QUEUE_UPDATE_PERSONAL
) : TmgNextGuestRealtimeMessage
