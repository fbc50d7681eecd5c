package io.wondrous.sns.api.tmg.videocall.request

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"acceptIncomingCalls":…}.
 */
data class VideoCallSettingsRequest(
    @SerializedName("acceptIncomingCalls") val acceptIncomingCalls: Boolean
)
