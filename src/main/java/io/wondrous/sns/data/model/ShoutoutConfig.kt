package io.wondrous.sns.data.model

/**
 * productId is required; price is the shoutout's price in credits, 0 where the server does not say.
 */
data class ShoutoutConfig(
    val productId: String,
    val price: Int = 0,
)
