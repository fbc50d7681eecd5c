package sns.live.subs.data

/**
 * One entry of a streamer's subscriber list.
 */
data class SubscriberPublicUser(
    val id: String,
    val badge: String?,
    val badgeUrl: SubscriberBadgeUrl?,
    val following: Boolean,
    val firstName: String?,
    val lastName: String?
)
