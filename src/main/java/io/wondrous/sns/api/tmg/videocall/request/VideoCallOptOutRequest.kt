package io.wondrous.sns.api.tmg.videocall.request

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"seconds":…}.
 */
data class VideoCallOptOutRequest(
    @SerializedName("seconds") val seconds: Long
)
