package io.wondrous.sns.api.tmg.socialmedia.model

/**
 * A user's account on one social media platform.
 */
data class SocialMediaPlatform(
    val userName: String?,
    val httpLinkUrl: String?,
    val deepLinkUrl: String?
)
