package io.wondrous.sns.api.tmg.videocall.request

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"calleeId":…, "publicKey":…}.
 */
data class StartCallRequest(
    @SerializedName("calleeId") val calleeId: String,
    @SerializedName("publicKey") val publicKey: String?
)
