/*
 * Gson response describing a gift card by its ID, Float amount, image URL and brand name, with the
 * JSON "disclaimer" text held as htmlDisclaimer.
 */
package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName

data class TmgDateNightGiftCardResponse(
    @SerializedName("cardId")
    val cardId: String,
    @SerializedName("amount")
    val amount: Float,
    @SerializedName("giftCardImageUrl")
    val giftCardImageUrl: String,
    @SerializedName("brandName")
    val brandName: String,
    @SerializedName("disclaimer")
    val htmlDisclaimer: String
)
