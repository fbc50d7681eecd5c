package io.wondrous.sns.api.tmg.videocall.request

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"userId":…, "channelName":…, "screenshot":…}; the screenshot is Base64 text.
 */
data class ReportRequest(
    @SerializedName("userId") val userId: String,
    @SerializedName("channelName") val channelName: String,
    @SerializedName("screenshot") val screenshot: String?
)
