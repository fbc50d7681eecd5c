package io.wondrous.sns.api.tmg.subscriptions.model

/**
 * The public part of a user's subscription to a streamer: how long it has run and its badge.
 */
data class TmgSubscriptionPublic(
    val duration: Int,
    val badge: Badge?
) {
    data class Badge(
        val type: String?
    )
}
