package io.wondrous.sns.data.model

/**
 * A free gift offered to the viewer: the gift product to show and the order that sending it
 * redeems.
 */
class SnsFreeGift(
    val productId: String,
    val orderId: String?
)
