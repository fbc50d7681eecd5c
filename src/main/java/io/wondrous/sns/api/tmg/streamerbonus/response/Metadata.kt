/*
 * Gson-mapped paging data, where nextCursor is null when the JSON omits it or sends null.
 */
package io.wondrous.sns.api.tmg.streamerbonus.response

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("nextCursor") val nextCursor: String?
)
