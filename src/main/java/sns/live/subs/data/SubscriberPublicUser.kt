package sns.live.subs.data

import io.wondrous.sns.data.model.ProfilePhoto

/**
 * One entry of a streamer's subscriber list.
 */
data class SubscriberPublicUser(
    val id: String,
    val subscription: SnsSubscription,
    val badge: String?,
    val badgeUrl: SubscriberBadgeUrl?,
    val following: Boolean,
    val firstName: String?,
    val lastName: String?,
    val profilePhoto: ProfilePhoto
)
