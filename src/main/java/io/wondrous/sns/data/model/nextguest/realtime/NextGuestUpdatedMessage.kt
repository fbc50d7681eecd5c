/*
 * Next-guest message carrying the changed settings of a running game. It keeps the interface's
 * default application and ignore action.
 */
package io.wondrous.sns.data.model.nextguest.realtime

import io.wondrous.sns.data.model.nextguest.NextGuestGameData
import io.wondrous.sns.data.realtime.MessageType

data class NextGuestUpdatedMessage(
    override val gameId: String,
    val gameData: NextGuestGameData
) : NextGuestRealtimeMessage {
    override val type: MessageType = MessageType.NEXT_GUEST_GAME_UPDATED
}
