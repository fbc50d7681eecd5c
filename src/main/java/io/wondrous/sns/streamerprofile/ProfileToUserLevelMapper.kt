package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.levels.UserLevel
import io.wondrous.sns.data.model.metadata.StreamerProfile

/**
 * The profile's viewer level; only profiles that pass StreamerProfileFilter reach it.
 */
internal object ProfileToUserLevelMapper : (StreamerProfile) -> UserLevel {
    override fun invoke(profile: StreamerProfile) = profile.userLevelProfile!!.viewer!!
}
