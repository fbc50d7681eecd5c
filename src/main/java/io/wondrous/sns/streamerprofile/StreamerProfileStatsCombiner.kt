/*
 * Builds profile stats from the profile's counts and the given enabled flag. The arguments come in
 * a fixed order: the profile first, then the flag.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.streamerprofile.stats.StreamerProfileStats

object StreamerProfileStatsCombiner : (StreamerProfile, Boolean) -> StreamerProfileStats {
    override fun invoke(profile: StreamerProfile, enabled: Boolean) =
            StreamerProfileStats(
                    profile.counts,
                    enabled
            )
}
