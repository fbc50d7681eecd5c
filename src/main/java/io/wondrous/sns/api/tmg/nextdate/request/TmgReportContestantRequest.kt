package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"reportedUserId":…, "chatParticipantId":…, "streamClientId":…,
 * "broadcastId":…}.
 */
data class TmgReportContestantRequest(
    @SerializedName("reportedUserId") val reportedUserId: String,
    @SerializedName("chatParticipantId") val chatParticipantId: String,
    @SerializedName("streamClientId") val streamClientId: String,
    @SerializedName("broadcastId") val broadcastId: String
)
