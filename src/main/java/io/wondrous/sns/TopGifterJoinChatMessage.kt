/*
 * Subclass of JoinChatMessage that passes its arguments through unchanged and adds a mutable
 * hasAnimated flag, false at creation.
 */
package io.wondrous.sns

import io.wondrous.sns.data.model.ChatMessageOptions
import io.wondrous.sns.data.model.SnsChatMessage

class TopGifterJoinChatMessage constructor(
    message: SnsChatMessage,
    messageText: String?,
    chatMessageOptions: ChatMessageOptions
) : JoinChatMessage(message, messageText, chatMessageOptions) {

    var hasAnimated = false
}
