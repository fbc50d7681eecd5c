package io.wondrous.sns.api.tmg.topfans

import io.wondrous.sns.api.tmg.profile.model.TmgProfile

/**
 * A viewer among a streamer's top fans: how much they gave and their profile.
 */
data class TmgTopFan(
    val userId: String,
    val amount: Long,
    val profile: TmgProfile
)
