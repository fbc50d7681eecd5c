package sns.live.subs.data

/**
 * A user who subscribes to a streamer, as that streamer sees them.
 */
data class SubscriberPrivateUser(
    val id: String,
    val subscription: SnsSubscription,
    val badgeType: String?,
    val badgeURL: SubscriberBadgeUrl?
)
