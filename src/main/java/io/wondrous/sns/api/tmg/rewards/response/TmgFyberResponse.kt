/*
 * Gson-mapped Fyber entry in the reward config. It implements TmgRewardResponse for provider,
 * priority, offer text, category and the enabled flag, and adds an app key and an ad unit ID.
 */
package io.wondrous.sns.api.tmg.rewards.response

import com.google.gson.annotations.SerializedName

@Deprecated(message = "Will be removed once the new config endpoint is established.")
data class TmgFyberResponse(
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
         * A constant only; nothing here checks provider against it.
         */
        const val TYPE = "fyber"
    }
}
