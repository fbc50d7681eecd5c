/*
 * Realtime message holding one game's love meter rating, annotated to stay within 0 to 100, plus
 * the percentage a single vote represents.
 */
package io.wondrous.sns.data.model.nextdate.realtime

import androidx.annotation.FloatRange

import io.wondrous.sns.data.model.nextdate.NextDateRealtimeMessage
import io.wondrous.sns.data.realtime.MessageType

data class NextDateLoveMeterUpdatedMessage(
    val gameId: String,
    val participantId: String?,
    @FloatRange(from = 0.0, to = 100.0)
    val loveOmeterRating: Float,
    val oneVoteInPercents: Float
) : NextDateRealtimeMessage {

    /**
     * Fixed for the class rather than passed in.
     */
    override val type = MessageType.NEXT_DATE_LOVE_METER_UPDATED
}
