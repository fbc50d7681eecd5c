package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.TmgMetadata

/**
 * Each element of dates is one TmgDateNightData, sent together with the TmgMetadata object.
 */
data class TmgDateNightDatesResponse (
    @SerializedName("dates")
    val dates: List<TmgDateNightData>,

    @SerializedName("metadata")
    val metadata: TmgMetadata
)
