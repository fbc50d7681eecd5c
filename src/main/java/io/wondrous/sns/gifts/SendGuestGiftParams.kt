package io.wondrous.sns.gifts

import io.wondrous.sns.data.model.ProductTrackingInfo
import io.wondrous.sns.data.model.VideoGiftProduct

/**
 * What a guest gift send needs; customText is null for gifts that are not customizable.
 */
data class SendGuestGiftParams(
    val broadcastId: String,
    val tmgUserId: String,
    val product: VideoGiftProduct,
    val trackingInfo: ProductTrackingInfo,
    val guestFirstName: String?,
    val customText: String?
)
