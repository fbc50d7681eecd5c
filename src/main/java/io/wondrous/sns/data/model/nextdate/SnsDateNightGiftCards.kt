package io.wondrous.sns.data.model.nextdate

/**
 * The gift cards on offer, with the disclaimer that covers them all.
 */
data class SnsDateNightGiftCards(
    val giftCards: List<SnsDateNightGiftCard>,
    val generalDisclaimer: String?
)
