/*
 * Holds one profile and, given a cross-network config, asks whether the host app should display
 * that profile, keyed by the profile's social network name.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.config.CrossNetworkCompatibilityConfig
import io.wondrous.sns.data.model.metadata.StreamerProfile

class ShouldHostAppProfileCheck(
    private val profile: StreamerProfile
) : (CrossNetworkCompatibilityConfig) -> Boolean {
    override fun invoke(config: CrossNetworkCompatibilityConfig) =
            config.shouldHostAppDisplayProfile(profile.socialNetwork.name)
}
