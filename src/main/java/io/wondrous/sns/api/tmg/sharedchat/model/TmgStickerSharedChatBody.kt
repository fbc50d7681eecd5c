/*
 * A sticker message's body, keyed by its field name stickerUrl.
 */
package io.wondrous.sns.api.tmg.sharedchat.model

data class TmgStickerSharedChatBody(
    val stickerUrl: String
) : TmgSharedChatBody()
