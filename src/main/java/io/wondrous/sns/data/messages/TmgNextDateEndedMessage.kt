/*
 * The next-date game gameId ended; only its id is carried.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.MessageType

data class TmgNextDateEndedMessage(
    val gameId: String,
    override val type: MessageType = MessageType.NEXT_DATE_GAME_ENDED
) : TmgNextDateMessage
