/*
 * Top-level rewards payload. The JSON key customParams maps to the property tmgCustomParams, so
 * renaming the property leaves the wire format unchanged.
 */
package io.wondrous.sns.api.tmg.rewards.response

import com.google.gson.annotations.SerializedName

@Deprecated("Will be removed once the new config endpoint is established.")
data class TmgRewards(
    @SerializedName("rewards")
    val rewards: List<TmgRewardResponse>,
    @SerializedName("customParams")
    val tmgCustomParams: TmgCustomParams
)
