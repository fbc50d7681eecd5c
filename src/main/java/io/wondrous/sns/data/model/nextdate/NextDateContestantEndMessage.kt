/*
 * Reports a contestant leaving a Next Date game, with the reason, the current round and the dated
 * round.
 */
package io.wondrous.sns.data.model.nextdate

import io.wondrous.sns.data.realtime.MessageType

data class NextDateContestantEndMessage(
    val gameId: String,
    val userNetworkId: String,
    val streamClientId: Int,
    val reason: NextDateContestantEndReason,
    val currentRound: Int,
    val datedRound: Int
) : NextDateRealtimeMessage {
    /**
     * Every instance reports this tag, whatever its constructor values.
     */
    override val type: MessageType = MessageType.NEXT_DATE_END_AS_CONTESTANT
}
