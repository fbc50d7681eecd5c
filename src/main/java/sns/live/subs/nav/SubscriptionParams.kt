package sns.live.subs.nav

/**
 * What the subscription purchase screen needs: the streamer's user id and where it was opened from.
 */
data class SubscriptionParams(val userId: String, val source: String)
