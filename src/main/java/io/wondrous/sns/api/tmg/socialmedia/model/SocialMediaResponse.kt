package io.wondrous.sns.api.tmg.socialmedia.model

/**
 * A user's social media accounts, keyed by platform name.
 */
data class SocialMediaResponse(
    val platforms: Map<String, SocialMediaPlatform>
)
