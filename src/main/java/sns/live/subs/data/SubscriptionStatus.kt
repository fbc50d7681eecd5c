/*
 * Whether a subscription is held, with the streamer subscription, which may be null.
 */
package sns.live.subs.data

data class SubscriptionStatus(
    val subscribed: Boolean,
    val subscription: SubscriptionInfo.Streamer?
)
