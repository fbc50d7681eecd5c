package io.wondrous.sns

import io.wondrous.sns.data.model.ChatMessageOptions
import io.wondrous.sns.data.model.SnsChatMessage

/**
 * The chat's notice that a viewer joined the broadcast; [messageText] is the notice shown after
 * the viewer's name.
 */
open class JoinChatMessage(
    message: SnsChatMessage,
    messageText: String?,
    chatMessageOptions: ChatMessageOptions
) : ScmChatMessage(message, messageText, chatMessageOptions)
