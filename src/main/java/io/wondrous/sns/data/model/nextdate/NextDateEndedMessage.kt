/*
 * Signals that the Next Date game with the given id has ended; it carries only that id.
 */
package io.wondrous.sns.data.model.nextdate

import io.wondrous.sns.data.realtime.MessageType

data class NextDateEndedMessage(
    val gameId: String
) : NextDateRealtimeMessage {
    override val type: MessageType = MessageType.NEXT_DATE_GAME_ENDED
}
