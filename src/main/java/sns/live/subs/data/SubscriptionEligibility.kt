package sns.live.subs.data

/**
 * Whether the current user may offer subscriptions as a streamer.
 */
sealed class SubscriptionEligibility {
    object Subscribable : SubscriptionEligibility()

    object NotSubscribable : SubscriptionEligibility()
}

/**
 * Subscribable while the live config turns subscriptions on and the user's inventory holds an item.
 */
fun SubscriptionEligibility(config: StreamerSubscriptionConfig, skus: Set<String>): SubscriptionEligibility =
    if (config.enabled && skus.isNotEmpty()) SubscriptionEligibility.Subscribable else SubscriptionEligibility.NotSubscribable
