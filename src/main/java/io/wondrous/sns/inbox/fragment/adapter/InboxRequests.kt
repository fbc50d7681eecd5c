package io.wondrous.sns.inbox.fragment.adapter

import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.sharedchat.SharedChatConversation
import java.util.Date

/** The inbox request's sender: the profile its conversation shows as. */
val SharedChatConversation.sender: Profile
    get() = showAs.first()

val SharedChatConversation.senderId: String
    get() = lastMessage.senderId

val SharedChatConversation.lastMessageTimeStamp: Date
    get() = lastMessage.timestamp
