package io.wondrous.sns.api.tmg.sharedchat.request

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"text":…}.
 */
data class TmgSendMessageRequestBody(
    @SerializedName("text") val text: String
)
