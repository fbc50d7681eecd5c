/*
 * Realtime message reporting the queue count for one game, tagged with a fixed message type.
 */
package io.wondrous.sns.data.model.nextdate.realtime

import io.wondrous.sns.data.model.nextdate.NextDateRealtimeMessage
import io.wondrous.sns.data.realtime.MessageType

data class NextDateQueueUpdatedMessage(
        val gameId: String,
        val queueCount: Int
) : NextDateRealtimeMessage {
    override val type = MessageType.NEXT_DATE_QUEUE_UPDATED
}
