/*
 * Gson-mapped record of one month of streamer bonus history, where each property reads the JSON
 * key of the same name.
 */
package io.wondrous.sns.api.tmg.streamerbonus.response

import com.google.gson.annotations.SerializedName

data class BonusHistoryMonthData(
        @SerializedName("awardMonth") val awardMonth: Long,
        @SerializedName("awardDiamonds") val awardDiamonds: Int,
        @SerializedName("bonusPercent") val bonusPercent: Float,
        @SerializedName("timeInMinutes") val timeInMinutes: Int,
        @SerializedName("awardBonusDiamonds") val awardBonusDiamonds: Int
)
