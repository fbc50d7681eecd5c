package io.wondrous.sns.api.tmg.spotlight.model

import io.wondrous.sns.api.tmg.profile.model.TmgProfile

/**
 * One spotlighted streamer: the [profile] and the state of the spotlight.
 */
data class TmgSpotlightDetails(
    val profile: TmgProfile,
    val spotlightDetails: TmgSpotlightScoreDetails
)

/**
 * The image of a spotlight's score and the milliseconds until the spotlight runs out.
 */
data class TmgSpotlightScoreDetails(
    val scoreImagePath: String?,
    val expireInMs: Long
)
