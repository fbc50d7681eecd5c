/*
 * Pairs a gift error type with a recipient name, which may be null.
 */
package io.wondrous.sns.conversation

data class SendGiftErrorMessage(
    val giftErrorType: GiftErrorType,
    val recipientName: String?
)
