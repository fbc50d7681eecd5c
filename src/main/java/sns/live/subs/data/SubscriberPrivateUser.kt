package sns.live.subs.data

/**
 * A user who subscribes to a streamer, as that streamer sees them.
 */
data class SubscriberPrivateUser(
    val id: String,
    val subscription: SnsSubscription,
    val badgeType: String?,
    val badgeURL: SubscriberBadgeUrl?
) {
    /**
     * The subscriptions service answers "not found" for a user who does not subscribe now, so a
     * subscriber it gives holds a running subscription.
     */
    val isActive: Boolean get() = true
}
