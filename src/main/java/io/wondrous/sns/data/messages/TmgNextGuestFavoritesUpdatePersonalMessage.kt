/*
 * Sent to one user only: whether the next-guest game gameId is among their favorites.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.MessageType

data class TmgNextGuestFavoritesUpdatePersonalMessage(
    override val gameId: String,
    val isFavorite: Boolean,
    override val type: MessageType = MessageType.NEXT_GUEST_FAVORITE_UPDATE_PERSONAL
) : TmgNextGuestRealtimeMessage
