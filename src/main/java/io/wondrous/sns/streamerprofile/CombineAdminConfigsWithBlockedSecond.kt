/*
 * Declared as an explicit Function2, it pairs the admin configs with the profile's blocked flag,
 * configs first.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.SnsLiveAdminConfigs
import io.wondrous.sns.data.model.metadata.StreamerProfile

class CombineAdminConfigsWithBlockedSecond : Function2<SnsLiveAdminConfigs, StreamerProfile, Pair<SnsLiveAdminConfigs, Boolean>> {
    override fun invoke(t1: SnsLiveAdminConfigs, t2: StreamerProfile) = t1 to t2.isBlocked
}
