/*
 * Describes one Gson-parsed inbox conversation with its last message, timestamp in seconds and
 * participants, and derives a name to show for it.
 */
package io.wondrous.sns.api.tmg.inbox.model

import com.google.gson.annotations.SerializedName

import io.wondrous.sns.api.tmg.profile.model.TmgProfile
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedChatMessage

data class TmgInboxItem(
        @SerializedName("conversationId")
        val conversationId: String,
        @SerializedName("conversationName")
        val conversationName: String?,
        @SerializedName("lastMessage")
        val lastMessage: TmgSharedChatMessage,
        @SerializedName("lastMessageTimestamp")
        val lastMessageTSInSeconds: Long,
        @SerializedName("participants")
        val participants: List<TmgProfile>
) {
    init {
        // Throws IllegalArgumentException on an empty participant list, so first() below always
        // finds an element.
        require(participants.isNotEmpty())
    }

    fun requireConversationName(): String {
        // With no conversationName sent, the first participant's firstName is used instead.
        return conversationName ?: participants.first().firstName
    }
}
