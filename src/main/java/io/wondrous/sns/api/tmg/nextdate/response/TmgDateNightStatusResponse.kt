/*
 * Gson-mapped status: an active flag plus start and end Long values, each possibly null.
 */
package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName

data class TmgDateNightStatusResponse(
    @SerializedName("isActive") val isActive: Boolean,
    @SerializedName("startDate") val startDate: Long?,
    @SerializedName("endDate") val endDate: Long?
)
