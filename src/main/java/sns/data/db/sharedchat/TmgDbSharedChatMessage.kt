package sns.data.db.sharedchat

import com.google.gson.JsonElement
import java.util.Date

/**
 * A row of the shared_chat_messages table: a message of conversation [conversationId], its
 * [type] (a TmgSharedMessageType value) and its body as the api sent it.
 */
data class TmgDbSharedChatMessage(
    val id: String,
    val conversationId: String,
    val senderId: String,
    val type: String,
    val lastMessageTimeStamp: Date,
    val body: JsonElement
)
