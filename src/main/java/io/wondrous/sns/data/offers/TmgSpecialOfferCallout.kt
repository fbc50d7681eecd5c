/*
 * Text for one offer callout, with the title and body each read from JSON as a string-to-string
 * map.
 */
package io.wondrous.sns.data.offers

import com.google.gson.annotations.SerializedName

data class TmgSpecialOfferCallout(
    @SerializedName("title")
    val title: Map<String, String>,
    @SerializedName("text")
    val text: Map<String, String>
)
