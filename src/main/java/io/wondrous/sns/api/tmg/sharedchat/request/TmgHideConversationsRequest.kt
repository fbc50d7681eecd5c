package io.wondrous.sns.api.tmg.sharedchat.request

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"conversationIds":[…]}.
 */
data class TmgHideConversationsRequest(
    @SerializedName("conversationIds") val conversationIds: List<String>
)
