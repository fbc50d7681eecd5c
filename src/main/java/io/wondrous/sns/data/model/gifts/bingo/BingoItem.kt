/*
 * Holds one bingo square's gift product with its optional sender and award details.
 */
package io.wondrous.sns.data.model.gifts.bingo

import io.wondrous.sns.data.model.VideoGiftProduct

data class BingoItem(
    val productSku: String,
    val award: Int?,
    val senderId: String?,
    val senderPhotoUrl: String? = null,
    val product: VideoGiftProduct
)

/**
 * A square counts as gifted once senderId is set, whatever award holds.
 */
val BingoItem.isGifted: Boolean
    get() = senderId != null
