package io.wondrous.sns.data.model.videocall

/**
 * What a gift cost: its [price] in [currency].
 */
data class GiftValue(
    val price: Float,
    val currency: String
)
