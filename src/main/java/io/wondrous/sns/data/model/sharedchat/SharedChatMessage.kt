package io.wondrous.sns.data.model.sharedchat

import java.util.Date

/**
 * A message of a shared (private) chat: its id, who sent it, in which conversation and when; each
 * subclass carries its own kind of body.
 */
sealed class SharedChatMessage {
    abstract val id: String
    abstract val senderId: String
    abstract val conversationId: String
    abstract val timestamp: Date
}

data class TextSharedChatMessage(
    override val id: String,
    override val senderId: String,
    override val conversationId: String,
    override val timestamp: Date,
    val text: String
) : SharedChatMessage()

data class PhotoSharedChatMessage(
    override val id: String,
    override val senderId: String,
    override val conversationId: String,
    override val timestamp: Date,
    val photoUrl: String
) : SharedChatMessage()

/**
 * A like of one of the recipient's photos ([url]), with a [text].
 */
data class ImageLikeSharedChatMessage(
    override val id: String,
    override val senderId: String,
    override val conversationId: String,
    override val timestamp: Date,
    val text: String?,
    val url: String
) : SharedChatMessage()

data class StickerSharedChatMessage(
    override val id: String,
    override val senderId: String,
    override val conversationId: String,
    override val timestamp: Date,
    val stickerUrl: String
) : SharedChatMessage()

data class GiftSharedChatMessage(
    override val id: String,
    override val senderId: String,
    override val conversationId: String,
    override val timestamp: Date,
    val giftId: String
) : SharedChatMessage()

/**
 * A message of a kind this version does not show; [body] is its raw body.
 */
data class UnsupportedSharedChatMessage(
    override val id: String,
    override val senderId: String,
    override val conversationId: String,
    override val timestamp: Date,
    val body: String
) : SharedChatMessage()
