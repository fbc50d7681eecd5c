package io.wondrous.sns

import io.wondrous.sns.data.model.ChatMessageOptions
import io.wondrous.sns.data.model.SnsChatMessage

/**
 * The chat's notice that a bouncer removed a viewer from the broadcast.
 */
class BouncerChatMessage(
    message: SnsChatMessage,
    messageText: String?,
    chatMessageOptions: ChatMessageOptions
) : ScmChatMessage(message, messageText, chatMessageOptions)
