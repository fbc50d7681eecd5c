/*
 * Chat message for a sent gift; its text and gift image URL come from the constructor, not from
 * the gift message.
 */
package io.wondrous.sns

import io.wondrous.sns.data.model.ChatMessageOptions
import io.wondrous.sns.data.model.SnsGiftMessage
import sns.core.R

class GiftChatMessage(
    snsGiftMessage: SnsGiftMessage,
    chatMessageOptions: ChatMessageOptions,
    private val messageText: String?,
    private val giftUrl: String?
) : ScmChatMessage(snsGiftMessage, chatMessageOptions) {

    /**
     * Starts undecorated until decorateMessage() is called.
     */
    private var decorateMessage = false

    val destinationUserId: String? = snsGiftMessage.destinationUserId
    /**
     * The gift id is read from the gift message's text field.
     */
    val giftId: String = snsGiftMessage.text

    override val message: String?
        get() = messageText

    override val messageTextColor: Int = R.color.sns_broadcast_gift_msg_text

    override fun getGiftUrl(): String? = giftUrl

    override fun shouldDecorateMessage() = decorateMessage

    override fun decorateMessage(decorateMessage: Boolean) {
        this.decorateMessage = decorateMessage
    }

    /**
     * The gift is shown only when the URL is both non-null and non-empty.
     */
    override fun showGift() = giftUrl?.isNotEmpty() == true

    override fun hasSentGift() = true
}
