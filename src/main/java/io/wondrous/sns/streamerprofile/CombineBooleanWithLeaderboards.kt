/*
 * Pairs the given Boolean with the profile's leaderboard items, which are typed loosely as Any?.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.metadata.StreamerProfile

class CombineBooleanWithLeaderboards : (Boolean, StreamerProfile) -> Pair<Boolean, Any?> {
    override fun invoke(t1: Boolean, t2: StreamerProfile) = t1 to t2.leaderboardItems
}
