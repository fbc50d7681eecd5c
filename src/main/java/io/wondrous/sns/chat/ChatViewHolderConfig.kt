package io.wondrous.sns.chat

import io.wondrous.sns.broadcast.BroadcastMode
import sns.live.subs.data.SubsChatColor

/**
 * What the chat rows are drawn with: the broadcast's mode, the subscriber colours (null when
 * there are none) and whether RSVP badges are shown.
 */
data class ChatViewHolderConfig(
    val broadcastMode: BroadcastMode?,
    val subsChatColor: SubsChatColor?,
    val isRsvpBadgeEnabled: Boolean
)
