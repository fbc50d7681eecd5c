/*
 * Realtime queue message carrying a position number and skip-line data, always typed as the
 * personal queue update.
 */
package io.wondrous.sns.data.model.nextdate

import io.wondrous.sns.data.realtime.MessageType

data class NextDateQueueUpdatedPersonalMessage(
    val numberInQueue: Int,
    val skipLine: SnsSkipLine
) : NextDateRealtimeMessage {
    override val type: MessageType
        get() = MessageType.NEXT_DATE_QUEUE_UPDATE_PERSONAL
}
