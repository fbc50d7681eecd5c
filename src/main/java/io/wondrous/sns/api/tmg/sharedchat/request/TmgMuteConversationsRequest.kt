package io.wondrous.sns.api.tmg.sharedchat.request

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.sharedchat.model.TmgMuteConversationItem

/**
 * Serializes as {"conversations":[…]}.
 */
data class TmgMuteConversationsRequest(
    @SerializedName("conversations") val conversations: List<TmgMuteConversationItem>
)
