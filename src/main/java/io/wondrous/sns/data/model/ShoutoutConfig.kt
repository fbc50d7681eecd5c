package io.wondrous.sns.data.model

/**
 * productId is required, and equality compares it alone.
 */
data class ShoutoutConfig(
    val productId: String,
)
