package sns.live.subs.data

/**
 * One page of a streamer's subscribers; cursor asks for the next page and cardinality is the
 * total count.
 */
data class SubscribersPage(
    val subscribers: List<SubscriberPublicUser>?,
    val cursor: String?,
    val hasMore: Boolean?,
    val cardinality: Long?
)
