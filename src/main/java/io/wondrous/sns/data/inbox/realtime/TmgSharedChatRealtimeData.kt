package io.wondrous.sns.data.inbox.realtime

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.profile.model.TmgProfile

/**
 * The JSON field "chatRequest" fills isNewRequest; the other fields keep their property names.
 */
data class TmgSharedChatRealtimeData(
    @SerializedName("chatRequest")
    val isNewRequest: Boolean,
    @SerializedName("profile")
    val profile: TmgProfile,
    @SerializedName("conversationName")
    val conversationName: String?,
    @SerializedName("matched")
    val matched: Long?
) {
    // if the backend has sent a conversation name, use it. Else, use firstName associated with profile
    fun requireConversationName() = conversationName ?: profile.firstName
}
