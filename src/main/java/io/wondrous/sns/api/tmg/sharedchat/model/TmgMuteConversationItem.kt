package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"conversationId":…, "duration":…}; a null duration mutes with no end.
 */
data class TmgMuteConversationItem(
    @SerializedName("conversationId") val conversationId: String,
    @SerializedName("duration") val duration: Long?
)
