package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.MessageType

/**
 * How many users wait in the game's queue.
 */
data class TmgNextDateQueueUpdatedMessage(
    val gameId: String,
    val queueCount: Int,
    override val type: MessageType = MessageType.NEXT_DATE_QUEUE_UPDATED
) : TmgNextDateMessage
