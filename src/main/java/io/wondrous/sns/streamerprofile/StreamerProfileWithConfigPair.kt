/*
 * Pairs a streamer profile with its user render config, serving as a two-argument combiner that
 * returns both values unchanged.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.model.UserRenderConfig

internal object StreamerProfileWithConfigPair : (StreamerProfile, UserRenderConfig) -> Pair<StreamerProfile, UserRenderConfig> {
    override fun invoke(profile: StreamerProfile, config: UserRenderConfig) = profile to config
}
