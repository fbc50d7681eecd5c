package io.wondrous.sns.data.messages

/**
 * A customized gift the user [senderUserId] sent to [recipientUser]; [createdAt] is the server's
 * ISO time text.
 */
data class TmgCustomizableGiftMessage(
    val senderUserId: String,
    val giftId: String,
    val recipientUser: String?,
    val giftType: String?,
    val participantId: String?,
    val metadata: Metadata,
    val createdAt: String?
) {

    data class Metadata(
        val customization: Customization?
    )

    /**
     * What the sender wrote on the gift.
     */
    data class Customization(
        val text: String?
    )
}
