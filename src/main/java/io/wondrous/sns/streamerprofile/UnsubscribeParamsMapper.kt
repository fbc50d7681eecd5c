/*
 * Builds subscription cancel params from the profile's tmgUserId; the Unit argument is ignored, so
 * every trigger yields params for that profile.
 */
package io.wondrous.sns.streamerprofile

import io.wondrous.sns.data.model.metadata.StreamerProfile
import kotlin.Unit
import sns.live.subs.nav.SubscriptionCancelParams

internal object UnsubscribeParamsMapper : (Unit, StreamerProfile) -> SubscriptionCancelParams {
    override fun invoke(t1: Unit, profile: StreamerProfile) = SubscriptionCancelParams(profile.tmgUserId)

}
