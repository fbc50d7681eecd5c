/*
 * Carries one inbox conversation entry: the conversation's id and name, the sender's id and
 * profile, and the latest message with its time.
 */
package io.wondrous.sns.data.model.inbox

import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.sharedchat.SharedChatMessage
import java.util.Date

data class InboxRequest(val conversationId: String,
                        val conversationName: String,
                        val senderId: String,
                        val lastMessage: SharedChatMessage,
                        val lastMessageTimeStamp: Date,
                        val sender: Profile)
