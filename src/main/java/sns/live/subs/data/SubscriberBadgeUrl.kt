package sns.live.subs.data

/**
 * The address of the subscriber badge image, as the live config gives it.
 */
data class SubscriberBadgeUrl(val url: String)
