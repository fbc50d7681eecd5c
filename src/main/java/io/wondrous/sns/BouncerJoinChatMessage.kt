package io.wondrous.sns

import io.wondrous.sns.data.model.ChatMessageOptions
import io.wondrous.sns.data.model.SnsChatMessage

/**
 * The join notice of a viewer who is one of the broadcaster's bouncers.
 */
class BouncerJoinChatMessage(
    message: SnsChatMessage,
    messageText: String?,
    chatMessageOptions: ChatMessageOptions
) : JoinChatMessage(message, messageText, chatMessageOptions)
