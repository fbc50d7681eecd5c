/*
 * Pairs the source string with the current profile, passing both on unchanged.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.metadata.StreamerProfile

private object FollowMapper : (String, StreamerProfile) -> Pair<String, StreamerProfile> {

    override operator fun invoke(source: String, profile: StreamerProfile) = source to profile
}
