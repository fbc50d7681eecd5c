/*
 * The love meter's rating in a next-date game, and what one vote is worth in percent.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.MessageType

/**
 * participantId may be null.
 */
data class TmgNextDateLoveMeterUpdatedMessage(
    val gameId: String,
    val participantId: String?,
    val loveOmeterRating: Float,
    val oneVoteInPercents: Float,
    override val type: MessageType = MessageType.NEXT_DATE_LOVE_METER_UPDATED
) : TmgNextDateMessage
