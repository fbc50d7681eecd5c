package io.wondrous.sns.api.tmg.live.model

import io.wondrous.sns.api.tmg.profile.model.TmgProfile

/**
 * One broadcast as the live API gives it, with its streamer's profile in [user]; [createdAt] in
 * epoch milliseconds.
 */
data class TmgBroadcast(
    val broadcastId: String,
    val active: Boolean = false,
    val streamDescription: String? = null,
    val totalViewers: Int? = null,
    val user: TmgProfile? = null,
    val createdAt: Long? = null
)
