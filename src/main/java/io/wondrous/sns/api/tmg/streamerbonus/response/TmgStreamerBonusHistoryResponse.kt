/*
 * Gson-decoded bonus history that pairs a list of monthly rewards with a metadata object.
 */
package io.wondrous.sns.api.tmg.streamerbonus.response

import com.google.gson.annotations.SerializedName

data class TmgStreamerBonusHistoryResponse(
    @SerializedName("rewards")
    val rewards: List<BonusHistoryMonthData>,
    @SerializedName("metadata")
    val metadata: Metadata
)
