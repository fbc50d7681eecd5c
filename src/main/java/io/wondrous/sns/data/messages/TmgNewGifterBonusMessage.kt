package io.wondrous.sns.data.messages

/**
 * The bonus [awards] the user got for a first gift to the streamer from [senderUserId].
 */
data class TmgNewGifterBonusMessage(
    val senderUserId: String,
    val awards: List<Award>
) {

    /**
     * An [amount] of the currency named by [currency].
     */
    data class Award(
        val currency: String,
        val amount: Float
    )
}
