/*
 * Realtime message carrying a game id and queue count; its type is always the queue-updated value.
 */
package io.wondrous.sns.data.model.nextdate

import io.wondrous.sns.data.realtime.MessageType

data class NextDateQueueUpdatedMessage(
    val gameId: String,
    val queueCount: Int
) : NextDateRealtimeMessage {
    override val type: MessageType
        get() = MessageType.NEXT_DATE_QUEUE_UPDATED


}
