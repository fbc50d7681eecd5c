package io.wondrous.sns.api.tmg.sharedchat.request

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"recipientId":…, "type":…, "body":{…}, "location":…, "source":…}.
 */
data class TmgSendMessageRequest(
    @SerializedName("recipientId") val recipientId: String,
    @SerializedName("type") val type: String,
    @SerializedName("body") val body: TmgSendMessageRequestBody,
    @SerializedName("location") val location: String?,
    @SerializedName("source") val source: String?
)
