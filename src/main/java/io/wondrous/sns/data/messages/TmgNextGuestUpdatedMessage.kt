/*
 * The next-guest game gameId changed its settings; allowRepeats is text and may be null.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.MessageType

data class TmgNextGuestUpdatedMessage(
    override val gameId: String,
    val allowRepeats: String?,
    override val type: MessageType = MessageType.NEXT_GUEST_GAME_UPDATED
) : TmgNextGuestRealtimeMessage
