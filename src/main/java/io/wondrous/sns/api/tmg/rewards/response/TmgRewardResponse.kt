package io.wondrous.sns.api.tmg.rewards.response

/**
 * The fields every reward provider's entry has; the provider's own fields are in its class.
 */
@Deprecated("Will be removed once the new config endpoint is established.")
interface TmgRewardResponse {
    val provider: String
    val priority: Int
    val offerText: String
    val category: String
    val enabled: Boolean
}
