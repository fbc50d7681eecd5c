/*
 * A text message's body, which Gson writes as {"text":…}.
 */
package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.annotations.SerializedName

data class TmgTextSharedChatBody(
    @SerializedName("text") val text: String
) : TmgSharedChatBody()
