package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"reason":…}.
 */
data class TmgNextContestantRequest(
    @SerializedName("reason") val reason: String
)
