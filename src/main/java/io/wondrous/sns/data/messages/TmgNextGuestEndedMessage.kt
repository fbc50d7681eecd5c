/*
 * The next-guest game gameId ended; application and action come from the interface.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.MessageType

data class TmgNextGuestEndedMessage(
    override val gameId: String,
    override val type: MessageType = MessageType.NEXT_GUEST_GAME_ENDED
) : TmgNextGuestRealtimeMessage
