package sns.live.subs.data

/**
 * The live config's settings for streamer subscriptions: the overall switch, the subscriber
 * placements, the badge image and the tab orders of the streamer's subscription tools.
 */
data class StreamerSubscriptionConfig(
    val enabled: Boolean,
    val subscriberConfig: SubscriberConfig,
    val badgeUrl: SubscriberBadgeUrl?,
    val inStreamTabOrder: List<StreamerSubToolsTab>,
    val toolsTabOrder: List<StreamerSubToolsTab>
) {
    /** The badge address as plain text, null when the config gives no badge. */
    val subscriberBadgeUrl: String?
        get() = badgeUrl?.url
}
