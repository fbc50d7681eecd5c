/*
 * Reports a love meter change in a Next Date game; participantId may be null, and the rating and
 * vote share are floats.
 */
package io.wondrous.sns.data.model.nextdate

import io.wondrous.sns.data.realtime.MessageType

data class NextDateLoveMeterUpdatedMessage(
        val gameId: String,
        val participantId: String?,
        val loveOmeterRating: Float,
        val oneVoteInPercents : Float
) : NextDateRealtimeMessage {

    /**
     * Body property, so two updates with equal fields compare equal.
     */
    override val type: MessageType = MessageType.NEXT_DATE_LOVE_METER_UPDATED
}
