package io.wondrous.sns.data.model.nextdate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A gift card a date-night streamer can send to their date.
 */
@Parcelize
data class SnsDateNightGiftCard(
    val cardId: String,
    val brandName: String,
    val amount: Double,
    val giftCardImageUrl: String,
    val htmlDisclaimer: String
) : Parcelable {

    val cardCost: Double get() = amount

    val cardImageUrl: String get() = giftCardImageUrl
}
