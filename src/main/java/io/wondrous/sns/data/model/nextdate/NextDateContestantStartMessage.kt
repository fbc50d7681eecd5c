/*
 * Marks a contestant starting in a Next Date game, pairing the game id with contestant data.
 */
package io.wondrous.sns.data.model.nextdate

import io.wondrous.sns.data.realtime.MessageType

data class NextDateContestantStartMessage(
        val gameId: String,
        val data: SnsNextDateContestantData
) : NextDateRealtimeMessage {

    /**
     * Constant tag, not a constructor parameter.
     */
    override val type: MessageType = MessageType.NEXT_DATE_START_AS_CONTESTANT
}
