/*
 * Ignores the Boolean argument and returns whether the given profile is blocked.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.metadata.StreamerProfile

object BlockedFromProfileSelector : (Boolean, StreamerProfile) -> Boolean {
    override fun invoke(ignored: Boolean, profile: StreamerProfile) = profile.isBlocked
}
