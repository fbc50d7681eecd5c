/*
 * Holds the card list returned by the catalogue endpoint, read from the JSON key items.
 */
package io.wondrous.sns.api.tmg.gift.bingo.response

import com.google.gson.annotations.SerializedName

data class TmgBingoCardCatalogResponse(
    @SerializedName("items")
    val items: List<TmgBingoCard>
)
