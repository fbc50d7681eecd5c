package io.wondrous.sns.api.tmg.live.model

/**
 * A guest's broadcast inside another user's broadcast; [createdAt] in epoch milliseconds.
 */
data class TmgGuestBroadcast(
    val guestBroadcastId: String,
    val createdAt: Long? = null,
    val streamClientId: String? = null,
    val status: String? = null,
    val broadcast: TmgBroadcast? = null,
    val viewer: TmgBroadcastViewer? = null
)
