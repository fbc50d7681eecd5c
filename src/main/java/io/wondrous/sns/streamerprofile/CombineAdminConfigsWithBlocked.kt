/*
 * Pairs the admin configs with the profile's blocked flag, with the configs first and the flag
 * second in the result.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.SnsLiveAdminConfigs
import io.wondrous.sns.data.model.metadata.StreamerProfile

class CombineAdminConfigsWithBlocked : (SnsLiveAdminConfigs, StreamerProfile) -> Pair<SnsLiveAdminConfigs, Boolean> {
    override fun invoke(t1: SnsLiveAdminConfigs, t2: StreamerProfile) = t1 to t2.isBlocked
}
