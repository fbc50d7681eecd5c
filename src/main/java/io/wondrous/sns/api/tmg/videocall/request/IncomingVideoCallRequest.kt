package io.wondrous.sns.api.tmg.videocall.request

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"state":…, "sharedSecret":…}.
 */
data class IncomingVideoCallRequest(
    @SerializedName("state") val state: String,
    @SerializedName("sharedSecret") val sharedSecret: String? = null
)
