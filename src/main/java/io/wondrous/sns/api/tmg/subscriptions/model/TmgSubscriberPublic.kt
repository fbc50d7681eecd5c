package io.wondrous.sns.api.tmg.subscriptions.model

/**
 * A user's subscription to a streamer as others may see it.
 */
data class TmgSubscriberPublic(
    val userId: String,
    val subscription: TmgSubscriptionPublic
)
