/*
 * Gson-mapped bonus milestone whose property names differ from its JSON keys, so the
 * @SerializedName values, not the property names, must match the server's keys.
 */
package io.wondrous.sns.api.tmg.streamerbonus.response

import com.google.gson.annotations.SerializedName

data class Milestone(
    @SerializedName("timeInMinutes") val timeMinutes: Int,
    @SerializedName("pctTimeInMinutes") val timePercentage: Float,
    @SerializedName("diamonds") val diamonds: Int,
    @SerializedName("pctDiamonds") val diamondsPercentage: Float
)
