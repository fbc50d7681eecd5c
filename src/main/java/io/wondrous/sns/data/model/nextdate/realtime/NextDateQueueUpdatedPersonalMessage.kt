/*
 * Realtime message carrying a single queue position and no game id, under its own fixed message
 * type.
 */
package io.wondrous.sns.data.model.nextdate.realtime

import io.wondrous.sns.data.model.nextdate.NextDateRealtimeMessage
import io.wondrous.sns.data.realtime.MessageType

data class NextDateQueueUpdatedPersonalMessage(
        val numberInQueue: Int
) : NextDateRealtimeMessage {
    override val type = MessageType.NEXT_DATE_QUEUE_UPDATE_PERSONAL
}
