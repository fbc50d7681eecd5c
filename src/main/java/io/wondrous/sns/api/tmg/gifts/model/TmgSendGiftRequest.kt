package io.wondrous.sns.api.tmg.gifts.model

import com.google.gson.annotations.SerializedName

/**
 * A gift to send: the product, what it is paid with and, for a chat gift, the order and message
 * it belongs to.
 */
data class TmgSendGiftRequest(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("recipientId")
    val recipientId: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("price")
    val price: Float,
    @SerializedName("source")
    val source: String?,
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("messageId")
    val messageId: String? = null,
    @SerializedName("trackingInfo")
    val trackingInfo: Map<String, String>? = null
)
