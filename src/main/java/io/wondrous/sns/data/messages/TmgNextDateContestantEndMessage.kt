package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.MessageType

data class TmgNextDateContestantEndMessage(
    val gameId: String,
    val data: Data,
    override val type: MessageType = MessageType.NEXT_DATE_END_AS_CONTESTANT
) : TmgNextDateMessage {

    /**
     * The user who left the box: [streamClientId] is the stream's numeric id as text, [reason] the
     * api's reason text; the rounds may be missing.
     */
    data class Data(
        val userNetworkId: String,
        val streamClientId: String,
        val reason: String?,
        val currentRound: Int?,
        val datedRound: Int?
    )
}
