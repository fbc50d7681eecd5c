package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.SocialMediaInfo

/**
 * A social media link the user picked on the profile, and whether the user was broadcasting then.
 */
data class SelectedSocialMedia(
    val socialMedia: SocialMediaInfo,
    val isBroadcasting: Boolean
)
