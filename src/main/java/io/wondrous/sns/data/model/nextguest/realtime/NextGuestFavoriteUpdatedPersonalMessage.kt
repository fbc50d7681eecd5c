/*
 * Personal next-guest message saying whether the user is now among favorites in game gameId.
 */
package io.wondrous.sns.data.model.nextguest.realtime

import io.wondrous.sns.data.realtime.MessageType

data class NextGuestFavoriteUpdatedPersonalMessage(
    override val gameId: String,
    val isInFavorites: Boolean
) : NextGuestRealtimeMessage {
    override val type: MessageType = MessageType.NEXT_GUEST_FAVORITE_UPDATE_PERSONAL
}
