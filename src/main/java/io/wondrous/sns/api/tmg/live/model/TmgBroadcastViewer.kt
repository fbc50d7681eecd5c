package io.wondrous.sns.api.tmg.live.model

import io.wondrous.sns.api.tmg.profile.model.TmgProfile

/**
 * A viewer of a broadcast: their profile and how the current user stands to them.
 */
data class TmgBroadcastViewer(
    val viewerId: String,
    val user: TmgProfile? = null,
    val followed: Boolean = false,
    val blocked: Boolean = false,
    val diamonds: Int = 0
)
