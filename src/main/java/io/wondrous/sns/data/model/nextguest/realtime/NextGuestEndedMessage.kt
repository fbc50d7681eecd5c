/*
 * Realtime message announcing that the game with the given id has ended.
 */
package io.wondrous.sns.data.model.nextguest.realtime

import io.wondrous.sns.data.realtime.MessageType

data class NextGuestEndedMessage(
    override val gameId: String
) : NextGuestRealtimeMessage {
    override val type: MessageType = MessageType.NEXT_GUEST_GAME_ENDED
}
