/*
 * Gson-mapped Ironsource entry in the reward config. It has the shared TmgRewardResponse
 * properties plus an app key and an ad unit ID, the same shape as the Fyber entry.
 */
package io.wondrous.sns.api.tmg.rewards.response

import com.google.gson.annotations.SerializedName

/**
 * Reward configuration for Ironsource.
 */
@Deprecated(message = "Will be removed once the new config endpoint is established.")
data class TmgIronsourceResponse(
    @SerializedName("provider")
    override val provider: String,
    @SerializedName("appKey")
    val appKey: String,
    @SerializedName("priority")
    override val priority: Int,
    @SerializedName("offerText")
    override val offerText: String,
    @SerializedName("category")
    override val category: String,
    @SerializedName("enabled")
    override val enabled: Boolean,
    @SerializedName("adUnitId")
    val adUnitId: String,
) : TmgRewardResponse {
    companion object {
        /**
         * A compile-time string constant; the code here never compares it with provider.
         */
        const val TYPE = "ironsource"
    }
}
