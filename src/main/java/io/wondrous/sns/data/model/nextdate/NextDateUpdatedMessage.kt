/*
 * Realtime message carrying refreshed game data, always typed as a game update.
 */
package io.wondrous.sns.data.model.nextdate

import io.wondrous.sns.data.realtime.MessageType

data class NextDateUpdatedMessage(
    val nextDateGameData: SnsNextDateGameData
) : NextDateRealtimeMessage {

    override val type: MessageType
        get() = MessageType.NEXT_DATE_GAME_UPDATED
}
