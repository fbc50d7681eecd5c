/*
 * Gson maps the JSON key giftCardCatalog onto giftCards, alongside a single generalDisclaimer
 * string.
 */
package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName

data class TmgDateNightGiftCardsResponse(
    @SerializedName("giftCardCatalog")
    val giftCards: List<TmgDateNightGiftCardResponse>,
    @SerializedName("generalDisclaimer")
    val generalDisclaimer: String
)
