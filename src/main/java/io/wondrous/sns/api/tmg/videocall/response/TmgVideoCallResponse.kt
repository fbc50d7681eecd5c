/*
 * Gson model of a video call response; each JSON key maps to one property, and streamClientId is
 * parsed into a nested StreamClientId object.
 */
package io.wondrous.sns.api.tmg.videocall.response

import com.google.gson.annotations.SerializedName

data class TmgVideoCallResponse(
        @SerializedName("state") val state: String,
        @SerializedName("channelName") val channelName: String,
        @SerializedName("calleeId") val calleeId: String,
        @SerializedName("callerId") val callerId: String,
        @SerializedName("streamClientId") val streamClientId: StreamClientId
)
