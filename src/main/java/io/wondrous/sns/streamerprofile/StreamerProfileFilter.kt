package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.metadata.StreamerProfile

/**
 * True when the profile carries a viewer level.
 */
internal object StreamerProfileFilter : (StreamerProfile) -> Boolean {
    override fun invoke(profile: StreamerProfile) = profile.userLevelProfile?.viewer != null
}
