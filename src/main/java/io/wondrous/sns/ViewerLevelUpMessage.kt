package io.wondrous.sns

import io.wondrous.sns.data.model.ChatMessageOptions
import io.wondrous.sns.data.model.SnsChatMessage

/**
 * The chat's notice that a viewer reached a new level; [messageText] is the level's milestone text.
 */
class ViewerLevelUpMessage(
    message: SnsChatMessage,
    messageText: String?,
    chatMessageOptions: ChatMessageOptions
) : ScmChatMessage(message, messageText, chatMessageOptions)
