/*
 * Holds a special offer read by Gson from the JSON keys "gift" and "buy", each one a callout.
 */
package io.wondrous.sns.data.offers

import com.google.gson.annotations.SerializedName

data class TmgSpecialOffer(
    @SerializedName("gift")
    val calloutGift: TmgSpecialOfferCallout,
    @SerializedName("buy")
    val calloutBuy: TmgSpecialOfferCallout
)
