/*
 * Sealed base for message-send inputs: each subtype supplies a recipient, an extras bundle and a
 * source.
 */
package io.wondrous.sns.chat.data

import android.os.Bundle
import io.wondrous.sns.data.model.TmgUserId

sealed class MessageParams {
    abstract val recipientId: TmgUserId
    abstract val extras: Bundle
    abstract val source: String
}
