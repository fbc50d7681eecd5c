package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

/**
 * Serializes as {"ageFilterEnabled":…, "locationFilterEnabled":…, "gender":…, "roundTime":…,
 * "blindDateEnabled":…}.
 */
data class TmgUpdateNextDateRequest(
    @SerializedName("ageFilterEnabled") val ageFilterEnabled: Boolean,
    @SerializedName("locationFilterEnabled") val locationFilterEnabled: Boolean,
    @SerializedName("gender") val gender: String,
    @SerializedName("roundTime") val roundTime: Int?,
    @SerializedName("blindDateEnabled") val blindDateEnabled: Boolean
)
