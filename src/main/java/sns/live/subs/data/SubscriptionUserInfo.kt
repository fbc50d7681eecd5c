package sns.live.subs.data

import io.wondrous.sns.data.model.SnsUserDetails

/**
 * A streamer the current user subscribes to, with their profile.
 */
data class SubscriptionUserInfo(
    val profile: SnsUserDetails,
    val info: SubscriptionInfo.Streamer
)
