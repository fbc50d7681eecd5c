package sns.live.subs.data

/**
 * One subscription of the current user: to a streamer, or the premium one.
 */
sealed class SubscriptionInfo {
    data class Streamer(val streamerId: String) : SubscriptionInfo()

    object Premium : SubscriptionInfo()
}
