package sns.live.subs.data

/**
 * A user's subscription to a streamer, as far as it is shown: how long it has run.
 */
data class SnsSubscription(
    val duration: Int
)
