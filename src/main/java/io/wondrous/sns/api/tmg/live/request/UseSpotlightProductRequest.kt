package io.wondrous.sns.api.tmg.live.request

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"productId":…, "userId":…, "broadcastId":…}.
 */
data class UseSpotlightProductRequest(
    @SerializedName("productId") val productId: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("broadcastId") val broadcastId: String
)
