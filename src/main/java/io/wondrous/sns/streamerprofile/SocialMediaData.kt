package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.SocialMediaInfo

/**
 * A social media link with whether the user can go live on that network.
 */
data class SocialMediaData(
    val socialMedia: SocialMediaInfo,
    val canGoLive: Boolean
)
