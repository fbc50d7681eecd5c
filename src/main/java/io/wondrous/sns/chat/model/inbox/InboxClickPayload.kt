/*
 * Pairs a clicked inbox conversation with its extras and the chosen click action.
 */
package io.wondrous.sns.chat.model.inbox

import android.os.Bundle
import io.wondrous.sns.data.model.sharedchat.SharedChatConversation

data class InboxClickPayload(
    val inboxRequest: SharedChatConversation,
    val extras: Bundle,
    val clickAction: ClickAction
)
