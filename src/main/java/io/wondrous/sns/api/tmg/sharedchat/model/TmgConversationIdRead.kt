package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"conversationId":…}.
 */
data class TmgConversationIdRead(
    @SerializedName("conversationId") val conversationId: String
) : TmgReadItem()
