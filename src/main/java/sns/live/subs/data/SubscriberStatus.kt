package sns.live.subs.data

/**
 * The current user's subscription to a streamer together with that streamer's settings.
 */
data class SubscriberStatus(
    val streamerId: String,
    val status: SubscriptionStatus,
    val settings: SubscriberSettings
)
