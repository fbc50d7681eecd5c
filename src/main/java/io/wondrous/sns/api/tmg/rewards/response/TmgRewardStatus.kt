package io.wondrous.sns.api.tmg.rewards.response

import com.google.gson.annotations.SerializedName

/**
 * The user's standing for rewarded videos, as the rewards service answers it. Gson leaves an
 * absent key at zero or false.
 */
data class TmgRewardStatus(
    @SerializedName("daysSinceRegistration")
    val daysSinceRegistration: Int,
    @SerializedName("canWatch")
    val canWatch: Boolean
)
