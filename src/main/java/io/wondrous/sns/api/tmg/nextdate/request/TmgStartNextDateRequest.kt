package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"broadcastId":…, "ageFilterEnabled":…, "locationFilterEnabled":…, "gender":…,
 * "roundTime":…, "blindDateEnabled":…}.
 */
data class TmgStartNextDateRequest(
    @SerializedName("broadcastId") val broadcastId: String,
    @SerializedName("ageFilterEnabled") val ageFilterEnabled: Boolean,
    @SerializedName("locationFilterEnabled") val locationFilterEnabled: Boolean,
    @SerializedName("gender") val gender: String,
    @SerializedName("roundTime") val roundTime: Int?,
    @SerializedName("blindDateEnabled") val blindDateEnabled: Boolean
)
