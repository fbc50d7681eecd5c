package sns.live.subs.data

/**
 * Whether the current user may offer subscriptions as a streamer.
 */
sealed class SubscriptionEligibility {
    object Subscribable : SubscriptionEligibility()
}
