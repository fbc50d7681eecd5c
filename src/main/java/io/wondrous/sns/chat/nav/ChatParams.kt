/*
 * Sealed base for chat-opening parameters: the target user, an optional source and extras.
 */
package io.wondrous.sns.chat.nav

import android.os.Bundle
import io.wondrous.sns.data.model.TmgUserId

sealed class ChatParams {
    abstract val userId: TmgUserId
    abstract val source: String?
    abstract val extras: Bundle
}
