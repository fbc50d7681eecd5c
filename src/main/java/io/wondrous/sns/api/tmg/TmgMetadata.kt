/*
 * Paging metadata read by Gson from the JSON keys cursor, nextCursor and more, where more becomes
 * hasMore.
 */
package io.wondrous.sns.api.tmg

import com.google.gson.annotations.SerializedName

data class TmgMetadata(
        @SerializedName("cursor") val cursor: String = "0",
        @SerializedName("nextCursor") val nextCursor: String? = null,
        @SerializedName("more") val hasMore: Boolean = false
)
