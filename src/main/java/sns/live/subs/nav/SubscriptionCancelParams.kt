package sns.live.subs.nav

/**
 * What the subscription cancel screen needs: the streamer whose subscription is cancelled.
 */
data class SubscriptionCancelParams(val userId: String)
