package io.wondrous.sns.data.model

/**
 * A fan of a streamer and the [amount] they gave.
 */
data class SnsTopFan(
    val userId: String,
    val amount: Long,
    val profile: SnsUserDetails
)
