package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.MessageType

data class TmgNextGuestContestantEndMessage(
    override val gameId: String,
    val data: Data,
    override val type: MessageType = MessageType.NEXT_GUEST_END_AS_CONTESTANT
) : TmgNextGuestRealtimeMessage {

    /**
     * The guest who left: [streamClientId] is the stream's numeric id as text, [reason] the api's
     * reason text.
     */
    data class Data(
        val userNetworkId: String,
        val streamClientId: String,
        val reason: String?
    )
}
